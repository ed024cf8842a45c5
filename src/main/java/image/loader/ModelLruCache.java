package image.loader;

/** LRU cache of models. */
public final class ModelLruCache extends q0.LruCache {
    public ModelLruCache(long size) {
        super(size);
    }
}
