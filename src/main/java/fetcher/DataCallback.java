/*
 * Receives a fetch's outcome: the data, or the exception.
 */
package fetcher;

public interface DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
