/*
 * A listener notified through onStart; LifecycleTracker adds and removes such listeners.
 */
package manager;

public interface LifecycleCallback {
    void onStart();
}
