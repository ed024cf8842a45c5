package buffer;

import java.nio.ByteBuffer;

import data.Sink;

/** Keeps the buffer to be read again from its start. */
public final class ByteBufferSink implements Sink {
    public final ByteBuffer buffer;

    public ByteBufferSink(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** The buffer, read again from its start. */
    @Override
    public Object rewind() {
        buffer.position(0);
        return buffer;
    }

    /** A buffer holds nothing to free. */
    @Override
    public void release() {
    }
}
