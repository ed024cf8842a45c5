package image.loader;

/** Load data: a cache key and its fetcher. */
public final class GlideLoadData {
    public final Object sourceKey;
    public final Object fetcher;

    public GlideLoadData(Object sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
