package preview;

import android.graphics.Bitmap;

/** The preview of a tiled image, from a bitmap already in memory. */
public final class BitmapDecoder {
    public final Bitmap bitmap;

    public BitmapDecoder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
