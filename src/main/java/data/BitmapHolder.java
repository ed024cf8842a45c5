/*
 * Serves regions of an in-memory bitmap by cropping and scaling rather than decoding again.
 */
package data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.image.source.DecodedImage;

/** A fully decoded image; regions are cut from the bitmap and sampled down. */
public final class BitmapHolder implements DecodedImage {
    public Bitmap bitmap;

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        // Clipped on a copy so the caller's rect is left as is; no overlap gives null.
        Rect r = new Rect(rect);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        // A 100x60 region at sample 4 becomes 25x15; sizes never drop below 1.
        int s = Math.max(1, options.inSampleSize);
        Bitmap region = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        return Bitmap.createScaledBitmap(region, Math.max(1, r.width() / s), Math.max(1, r.height() / s), true);
    }
}
