package tools;

import android.content.Context;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;

public class AppPaths {
    /** Closes the stream if there is one; a failure is ignored. */
    public static void closeInput(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (Exception ignored) {
        }
    }

    /** Closes the stream if there is one; a failure is ignored. */
    public static void closeOutput(OutputStream out) {
        try {
            if (out != null) {
                out.close();
            }
        } catch (Exception ignored) {
        }
    }

    /** A toast with the text, for duration Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static Toast makeToast(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }
}
