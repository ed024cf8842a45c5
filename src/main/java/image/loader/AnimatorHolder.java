package image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import app.image.source.DecodedImage;

/**
 * Holds one object in payload for several roles. Kind 9 is a decoded image whose payload is a
 * BitmapRegionDecoder.
 */
public final class AnimatorHolder implements DecodedImage {
    public final int kind;
    public Object payload;

    public AnimatorHolder(int kind, char c) {
        this.kind = kind;
    }

    @Override
    public int getWidth() {
        return ((BitmapRegionDecoder) payload).getWidth();
    }

    @Override
    public int getHeight() {
        return ((BitmapRegionDecoder) payload).getHeight();
    }

    @Override
    public Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        return ((BitmapRegionDecoder) payload).decodeRegion(rect, options);
    }
}
