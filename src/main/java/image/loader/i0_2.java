package image.loader;

/** Load data: a cache key and its fetcher. */
public final class i0_2 {
    public final Object sourceKey;
    public final Object fetcher;

    public i0_2(Object sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
