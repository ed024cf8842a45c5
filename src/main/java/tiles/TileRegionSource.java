package tiles;

import android.graphics.Bitmap;

import preview.BitmapDecoder;

/** What a tiled image view reads: sizes, a low-resolution preview and tiles. */
public interface TileRegionSource {
    int getRotation();

    int getTileSize();

    int getImageHeight();

    int getImageWidth();

    BitmapDecoder getRewindableDecoder();

    Bitmap decodeTile(Bitmap reuse, int level, int x, int y);
}
