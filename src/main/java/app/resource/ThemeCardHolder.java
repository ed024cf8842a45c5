package app.resource;

/** A held resource: its value, size in bytes and class; recycle gives it back. */
public interface ThemeCardHolder {
    int getSize();

    Class getResourceClass();

    Object get();

    void recycle();
}
