package tiles;

import android.graphics.Bitmap;

/** One tile of a tiled image; next links it into a queue. */
public class TileRequest {
    public TileRequest next;
    public Bitmap bitmap;

    /** Unlinks the tile from its queue. */
    public void clear() {
        next = null;
    }

    /** Frees the tile's bitmap. */
    public void recycle() {
        bitmap.recycle();
        bitmap = null;
    }
}
