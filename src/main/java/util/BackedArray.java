package util;

/** The array behind a buffer, with its offset and limit. */
public final class BackedArray {
    public final byte[] data;
    public final int offset;
    public final int limit;

    public BackedArray(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
