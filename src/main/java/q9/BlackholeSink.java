package q9;

import java.io.OutputStream;

/** A sink that drops everything written to it. */
public final class BlackholeSink extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
