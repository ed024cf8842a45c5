package tiles;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import androidx.core.util.Pools;
import image.loader.CallbackAdapter;

public final class TileManager {
    public static final Pools.SynchronizedPool<TileRequest> tilePool = new Pools.SynchronizedPool<>(64);
    public volatile boolean released;
    /** Decodes queued tiles; the viewer starts it once it has a source. */
    public final Thread decoderThread = new Thread();
    public final Object queueLock = new Object();
    public final Queue decodeQueue = new Queue();
    public final Queue uploadQueue = new Queue();
    public final CallbackAdapter recycleQueue = new CallbackAdapter(12);
    public final LongSparseArray<TileRequest> activeTiles = new LongSparseArray<>();
    public final Rect activeRange = new Rect();

    /** A queue of tiles linked through next; request is its head. */
    public static final class Queue {
        public TileRequest request;
    }
    /** 512 px tiles on screens wider or taller than 2048 px, else 256 px. */
    public static int computeTileSize(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return Math.max(m.widthPixels, m.heightPixels) > 2048 ? 512 : 256;
    }
}
