package image.loader;

import fetcher.DataFetcher;

/** The cache key of a model and the fetcher that loads its data. */
public final class LoadData {
    public final Object sourceKey;
    public final DataFetcher fetcher;

    public LoadData(Object sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
