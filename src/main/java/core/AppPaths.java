package core;

import android.content.Context;
import android.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import events.Dispatcher;
import util.DialogThemeUtil;

/** An image input: opens its stream and reads its EXIF rotation. */
public abstract class AppPaths {
    public static Dispatcher dispatcher;

    public abstract BufferedInputStream openStream() throws IOException;

    /** Degrees to turn the image by, 0 when unknown. */
    public int readRotation(Context context) {
        try (InputStream in = openStream()) {
            return DialogThemeUtil.degrees(new ExifInterface(in));
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
