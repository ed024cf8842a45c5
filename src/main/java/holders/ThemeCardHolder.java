package holders;

/**
 * Holds a loaded resource.
 */
public interface ThemeCardHolder {
    Object get();

    void recycle();
}
