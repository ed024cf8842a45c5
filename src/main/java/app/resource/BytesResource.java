/*
 * Holds a non-null byte array as a resource whose size is the array length. get returns that same
 * array, and recycle does nothing, so the array stays as given.
 */
package app.resource;


import common.Utils;

public final class BytesResource implements ThemeCardHolder {
    public final byte[] data;

    public BytesResource(byte[] data) {
        Utils.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }

    @Override
    public final Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public final Object get() {
        return this.data;
    }

    @Override
    public final void recycle() {
    }
}
