package app.dialog;

/**
 * Gets the value of the list item the user chose; true when it was handled.
 */
public interface ListCallback {
    boolean onItemSelected(String value);
}
