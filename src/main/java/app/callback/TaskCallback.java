package app.callback;

/**
 * Gets the text a background task produced.
 */
public interface TaskCallback {
    void back(String text);
}
