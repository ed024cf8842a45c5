package launch;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

public class ActivityLauncher {
    /** Starts the intent; a missing activity shows a toast instead of crashing. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
    /** The blur setting: whether the wallpaper behind the app is shown blurred. */
    public static boolean blurEnabled = true;
}
