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
    /** The screen's width in pixels. */
    public static int screenWidth = METRICS.widthPixels;
    public static float density = METRICS.density;
}
