package image.loader;

/** Turns bytes into the data class that ByteArrayFetcher delivers. */
public interface ByteArrayConverter {
    Class getDataClass();

    Object wrapBytes(byte[] bytes);
}
