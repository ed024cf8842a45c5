package image.loader;

/** The model cache: cache keeps recent models by key. */
public final class ModelCache {
    public final ModelLruCache cache;

    public ModelCache(long size) {
        cache = new ModelLruCache(size);
    }
}
