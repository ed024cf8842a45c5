/*
 * Exposes a loaded ImageSource to a tiled viewer through TileRegionSource. The constructor copies
 * rotation, decoded and its dimensions from the source. It wraps the preview bitmap in a
 * BitmapDecoder when both sides are at most 2048. decodeTile reads square regions from the
 * full-size handle and reuses one Options object and one Rect on every call, so tile decodes must
 * run one at a time.
 */
package app.image.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import preview.BitmapDecoder;

import tiles.TileManager;
import tiles.TileRegionSource;

public final class PreviewRegionSource implements TileRegionSource {

    public final int tileSize;

    public final DecodedImage source;
    /**
     * Stays null, with width and height at 0, when the ImageSource has no decoded handle, so
     * decodeTile needs a successful load first.
     */
    public BitmapFactory.Options options;
    public final int rotation;
    public final Rect region = new Rect();
    public int height;
    public int width;
    /**
     * Null when there is no preview bitmap or when either side exceeds 2048.
     */
    public BitmapDecoder decoder;

    public PreviewRegionSource(Context context, ImageSource input, byte[] storage) {
        tileSize = TileManager.computeTileSize(context);
        rotation = input.rotation;
        source = input.decoded;
        if (source != null) {
            width = source.getWidth();
            height = source.getHeight();

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPreferQualityOverSpeed = true;
            options.inTempStorage = storage;

            Bitmap bitmap = input.bitmap;

            if (bitmap != null && bitmap.getWidth() <= 2048 && bitmap.getHeight() <= 2048) {
                decoder = new BitmapDecoder(bitmap);
            } else {
                int outw = (bitmap == null) ? -1 : bitmap.getWidth();
                int outh = (bitmap == null) ? -1 : bitmap.getHeight();
                String msg = String.format(
                        "Failed to create preview of apropriate size!  in: %dx%d, out: %dx%d", width,
                        height, outw, outh);
            }
        }
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    @Override
    public int getTileSize() {
        return tileSize;
    }

    @Override
    public int getImageHeight() {
        return height;
    }

    @Override
    public int getImageWidth() {
        return width;
    }

    @Override
    public BitmapDecoder getRewindableDecoder() {
        return decoder;
    }

    @Override
    public Bitmap decodeTile(Bitmap reuse, int sRoundedDown, int x, int y) {
        // Level sRoundedDown covers a source square of tileSize << level, sampled back down by
        // 2^level. With tileSize 256 and level 2, a 1024-pixel square is read at sample 4 into 256
        // pixels.
        int s = tileSize << sRoundedDown;
        region.set(x, y, x + s, y + s);
        if (reuse == null) {
            reuse = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
        }

        options.inSampleSize = (1 << sRoundedDown);
        options.inBitmap = reuse;

        try {
            reuse = source.decodeRegion(region, options);
        } finally {
            // reuse now holds the result; inBitmap is cleared only when that result is another
            // bitmap or null.
            if (options.inBitmap != reuse && options.inBitmap != null) {
                options.inBitmap = null;
            }
        }
        return reuse;
    }
}
