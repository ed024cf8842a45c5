package app.core.listener;

/** Told when a change has been made, so the screen can move on. */
public interface ChangeListener {
    void onComplete();
}
