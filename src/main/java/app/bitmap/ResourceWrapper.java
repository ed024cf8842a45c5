/*
 * Wraps one resource as a ThemeCardHolder, with the type field choosing how each accessor treats
 * the stored value. A generic object reports a size of 1 and its own runtime class. A bitmap
 * reports its byte size and Bitmap.class.
 */
package app.bitmap;

import android.graphics.Bitmap;

import imaging.BitmapUtils;

import app.resource.ThemeCardHolder;

public class ResourceWrapper implements ThemeCardHolder {

    // 0 wraps any object, 1 wraps a bitmap
    public final int type;
    public final Object value;

    /**
     * A generic value is null-checked here.
     */
    public ResourceWrapper(Object resource) {
        this.type = 0;
        common.Utils.checkNotNull(resource, "Argument must not be null");
        this.value = resource;

    }

    /**
     * The bitmap constructor does no null check.
     */
    public ResourceWrapper(Bitmap bitmap) {
        this.type = 1;
        this.value = bitmap;

    }

    private final void initResources() {
    }

    private final void releaseResources() {
    }

    @Override
    public final int getSize() {
        // Any type other than 0 takes the bitmap branch, so the cast there relies on the
        // constructor having stored a Bitmap.
        switch (this.type) {
            case 0:
                return 1;
            default:
                return BitmapUtils.getByteSize((Bitmap) this.value);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    /**
     * Does nothing, so a wrapped bitmap is not recycled through this holder.
     */
    @Override
    public final void recycle() {
    }
}
