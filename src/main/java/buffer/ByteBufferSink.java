package buffer;

import java.nio.ByteBuffer;

import data.Sink;

/** Keeps the buffer to be read again from its start. */
public final class ByteBufferSink implements Sink {
    public final ByteBuffer buffer;

    public ByteBufferSink(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
