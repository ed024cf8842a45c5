package stats;

import android.content.res.Resources;

public class AdStatsTracker {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
