package bitmap;

import java.io.IOException;

/** Thrown when an image header ends before a value could be read. */
public class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpected end of stream");
    }
}
