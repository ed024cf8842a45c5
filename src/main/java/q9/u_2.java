package q9;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/** A buffered sink over another sink. */
public final class u_2 extends BufferedOutputStream {
    public u_2(OutputStream sink) {
        super(sink);
    }
}
