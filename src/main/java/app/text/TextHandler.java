package app.text;

import android.content.Context;

import app.svg.model.TextContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Visits the text runs of an SVG text element.
 */
public abstract class TextHandler {
    /** Whether the walk enters node; true unless overridden. */
    public boolean acceptsContainer(TextContainer node) {
        return true;
    }

    public abstract void processText(String str);

    /** Saves text (UTF-8) as the app's file of that name; a failure is only printed. */
    public static void saveText(Context context, String text, String fileName) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
