package q9;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/** A buffered sink over another sink. */
public final class BufferedSink extends BufferedOutputStream {
    public BufferedSink(OutputStream sink) {
        super(sink);
    }
}
