package launch;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {
    /** Starts the activity; false when none can be started. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
