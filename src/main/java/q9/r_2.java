package q9;

import java.io.OutputStream;

/** A sink that drops everything written to it. */
public final class r_2 extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
