/*
 * Accepts and drops LifecycleCallback listeners through paired add and remove calls.
 */
package manager;

public interface LifecycleTracker {
    void addListener(LifecycleCallback listener);

    void removeListener(LifecycleCallback listener);
}
