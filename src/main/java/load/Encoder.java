package load;

import java.io.File;

import app.options.EncodeOptions;

/** Writes data to a file; false when it could not. */
public interface Encoder {
    boolean encodeToFile(Object data, File file, EncodeOptions options);
}
