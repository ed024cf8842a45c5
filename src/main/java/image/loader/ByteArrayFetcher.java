/*
 * A DataFetcher over bytes already in memory: loadData calls back at once, on the calling thread,
 * with whatever the converter wraps them in, and the data class is also taken from the converter.
 */
package image.loader;

import fetcher.DataCallback;
import fetcher.DataFetcher;

/** Delivers the bytes at once, in the form the converter gives them. */
public final class ByteArrayFetcher implements DataFetcher {
    public final byte[] bytes;
    public final ByteArrayConverter converter;

    public ByteArrayFetcher(byte[] bytes, ByteArrayConverter converter) {
        this.bytes = bytes;
        this.converter = converter;
    }

    @Override
    public void loadData(com.bumptech.glide.f_2 priority, DataCallback callback) {
        callback.onDataReady(converter.wrapBytes(bytes));
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return converter.getDataClass();
    }

    @Override
    public int getDataSource() {
        return 1;
    }
}
