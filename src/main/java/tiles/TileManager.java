package tiles;

import android.content.Context;
import android.util.DisplayMetrics;

public final class TileManager {
    /** 512 px tiles on screens wider or taller than 2048 px, else 256 px. */
    public static int computeTileSize(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return Math.max(m.widthPixels, m.heightPixels) > 2048 ? 512 : 256;
    }
}
