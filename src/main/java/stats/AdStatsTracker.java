package stats;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AdStatsTracker {
    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();
    /** The screen's width in pixels. */
    public static int screenWidth = METRICS.widthPixels;
    public static float density = METRICS.density;
}
