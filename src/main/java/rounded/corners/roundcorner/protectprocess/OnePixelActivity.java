package rounded.corners.roundcorner.protectprocess;

import android.app.Activity;

/**
 * The one-pixel activity that keeps the process in the foreground.
 */
public class OnePixelActivity extends Activity {
}
