package stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

/** A buffered stream whose buffer comes from a pool and goes back on release. */
public class RecyclableBufferedStream extends BufferedInputStream {
    private final ArrayPool pool;

    public RecyclableBufferedStream(InputStream in, ArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = (byte[]) pool.get(byte[].class, 65536);
    }

    /** Back to the mark; a mark that has been read past fails unchecked. */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void release() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}
