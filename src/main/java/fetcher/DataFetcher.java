package fetcher;

/** Loads one piece of data and reports it to the callback. */
public interface DataFetcher {
    void loadData(com.bumptech.glide.f_2 priority, DataCallback callback);

    void cleanup();

    void cancel();

    Class getDataClass();

    int getDataSource();
}
