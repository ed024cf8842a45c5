package bitmap;

import java.io.IOException;

/** Reads the bytes of an image header. */
public interface HeaderReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    long skip(long byteCount) throws IOException;
}
