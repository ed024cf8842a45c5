package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.resource.ThemeCardHolder;

/**
 * Shows a held bitmap as a drawable; recycling it recycles the bitmap's holder.
 */
public class DrawableResourceWrapper implements ThemeCardHolder {
    private final Resources resources;
    private final ThemeCardHolder bitmap;

    public DrawableResourceWrapper(Resources resources, ThemeCardHolder bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public int getSize() {
        return bitmap.getSize();
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmap.get());
    }

    @Override
    public void recycle() {
        bitmap.recycle();
    }
}
