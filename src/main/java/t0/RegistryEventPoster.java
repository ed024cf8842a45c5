package t0;

/** Pairs a registry with the event it is to handle when posted. */
public final class RegistryEventPoster {
    public final Registry registry;

    public RegistryEventPoster(Registry registry) {
        this.registry = registry;
    }

    /** Hands the event to the registry on the main thread. */
    public void post() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new com.facebook.ads.MultiRoleRunnable(this, 13));
    }

    /** Keeps the last event it handled. */
    public static class Registry {
        public RegistryEvent event;

        public void handle(RegistryEvent event) {
            this.event = event;
        }
    }
}
