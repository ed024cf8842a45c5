package tiles;

import android.graphics.Rect;
import android.util.LongSparseArray;

import androidx.core.util.Pools;

import image.loader.CallbackAdapter;

/** Keeps a tiled image's tiles: the queues between decoding and upload, and those on screen. */
public class TileManager {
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
}
