/*
 * Serves random-access reads of media bytes from one in-memory buffer and reports the buffer's
 * limit as the size.
 */
package bitmap;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Media bytes read from a buffer. */
public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        // A read at or past the limit returns -1 as end of data.
        if (position >= buffer.limit()) {
            return -1;
        }
        // At most the bytes left are copied; for example, limit 100, position 90 and size 32 give
        // 10.
        int n = (int) Math.min(size, buffer.limit() - position);
        // The duplicate has its own position, so the shared buffer's position stays unchanged
        // between reads.
        ByteBuffer b = buffer.duplicate();
        b.position((int) position);
        b.get(out, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
