package util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class ByteBufferUtil {
    public static int bufferSize = 16384;

    /** Maps the whole file read-only. */
    public static ByteBuffer fromFile(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            return raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, raf.length()).load();
        }
    }

    /** Writes the buffer's remaining bytes to the file, leaving its position as it was. */
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(0);
            raf.getChannel().write(buffer.duplicate());
        }
    }
}
