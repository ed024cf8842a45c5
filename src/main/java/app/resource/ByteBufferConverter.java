/*
 * Declares ByteBuffer as its data class and wraps each given object, which must be a ByteBuffer,
 * in a ByteBufferSink.
 */
package app.resource;

import buffer.ByteBufferSink;

import java.nio.ByteBuffer;

import data.SinkFactory;
import data.Sink;

public final class ByteBufferConverter implements SinkFactory {
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final Sink create(Object obj) {
        return new ByteBufferSink((ByteBuffer) obj);
    }
}
