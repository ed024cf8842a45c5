package encoding;

import java.io.File;

import load.EncodeOptions;

/** Writes data to a cache file; returns whether it was written. */
public interface OnUpdateListener {
    boolean encode(Object data, File file, EncodeOptions options);
}
