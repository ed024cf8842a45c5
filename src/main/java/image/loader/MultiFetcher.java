package image.loader;

import androidx.core.util.Pools;

import check.Checks;
import engine.LoadFailedException;
import fetcher.DataCallback;
import fetcher.DataFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A DataFetcher that delegates to multiple other DataFetchers and returns the first successfully
 * loaded result, or reports all collected exceptions if every sub DataFetcher failed.
 */
public final class MultiFetcher implements DataFetcher, DataCallback {
    public final List fetchers;
    public final Pools.Pool pool;

    public int index;
    public com.bumptech.glide.f_2 priority;
    public DataCallback callback;
    public List exceptions;
    public boolean cancelled;

    public MultiFetcher(
            ArrayList fetchers, Pools.Pool pool) {
        this.pool = pool;
        // An empty list is rejected because getDataClass and getDataSource read the first fetcher.
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = fetchers;
        index = 0;
    }

    @Override
    public Class getDataClass() {
        return ((DataFetcher) fetchers.get(0)).getDataClass();
    }

    @Override
    public void cleanup() {
        // Exceptions is set to null after release, so a second cleanup does not release the same
        // list again.
        if (exceptions != null) {
            pool.release(exceptions);
        }
        exceptions = null;

        for (DataFetcher fetcher : (List<DataFetcher>) fetchers) {
            fetcher.cleanup();
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        List throwables = exceptions;
        // exceptions is set only in loadData, so a failure reported before loadData fails this
        // check.
        Checks.checkNotNull(throwables, "Argument must not be null");
        throwables.add(e);
        tryNext();
    }

    @Override
    public void cancel() {
        cancelled = true;

        for (DataFetcher fetcher : (List<DataFetcher>) fetchers) {
            fetcher.cancel();
        }
    }

    @Override
    public int getDataSource() {
        return ((DataFetcher) fetchers.get(0)).getDataSource();
    }

    @Override
    public void loadData(com.bumptech.glide.f_2 priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        // index selects the fetcher. tryNext advances it and calls back in here.
        // The list is taken once per load, so the retries add to it.
        if (exceptions == null) {
            exceptions = (List) pool.acquire();
        }
        ((DataFetcher) fetchers.get(index)).loadData(priority, this);

        // If a race occurred where cancel called on the DataFetcher before it was loaded it may have
        // failed to propagate the cancellation. Make sure our child DataFetcher has been canceled.
        if (cancelled) {
            cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Null data counts as a miss: the next fetcher is tried, and no exception is recorded.
        if (data != null) {
            callback.onDataReady(data);
        } else {
            tryNext();
        }
    }

    public void tryNext() {
        // After cancel, no further fetcher is tried and the callback is not told.
        if (cancelled) {
            return;
        }

        // With 3 fetchers, indexes 0, 1 and 2 are tried. After index 2 fails, the collected
        // exceptions are copied into one LoadFailedException.
        if (index < fetchers.size() - 1) {
            index++;
            loadData(priority, callback);
        } else {
            Checks.requireNonNull(exceptions);
            callback.onLoadFailed(new LoadFailedException("Fetch failed", new ArrayList(exceptions)));
        }
    }
}
