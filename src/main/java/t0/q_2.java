package t0;

/** Pairs a registry with the event it is to handle when posted. */
public final class q_2 {
    public final Registry a;

    public q_2(Registry a) {
        this.a = a;
    }

    /** Hands the event to the registry on the main thread. */
    public void post() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new com.facebook.ads.e_2(this, 13));
    }

    /** Keeps the last event it handled. */
    public static class Registry {
        public h_2 event;

        public void h(h_2 event) {
            this.event = event;
        }
    }
}
