package imaging;

import android.graphics.Bitmap;

public final class BitmapUtils {
    /** The bytes the bitmap's pixels take in memory. */
    public static int getByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
