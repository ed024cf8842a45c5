package app.core.listener;

/**
 * Told when a change has completed.
 */
public interface ChangeListener {
    void onComplete();
}
