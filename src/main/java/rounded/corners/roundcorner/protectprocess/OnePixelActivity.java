package rounded.corners.roundcorner.protectprocess;

import android.app.Activity;

/**
 * The one-pixel activity that keeps the process in the foreground.
 */
public class OnePixelActivity extends Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new app.media.MediaTask(this, 7));
    }
}
