package iconpack;

import android.content.Context;

public class IconPackManager {
    /** Density-independent pixels in pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
