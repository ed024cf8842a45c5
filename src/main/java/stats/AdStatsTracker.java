/*
 * Forwards analytics events with one value to MobclickAgent, and keeps the screen width and
 * density, which are read once from the system resources when the class loads.
 */
package stats;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import com.umeng.analytics.MobclickAgent;

public class AdStatsTracker {
    public static void onEvent(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
    }
    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
