// Stand-in for an SDK 36 class that Robolectric's wallpaper shadow names; android-all 35 lacks it.
package android.app.wallpaper;

import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray getCropHints() {
        return null;
    }
}
