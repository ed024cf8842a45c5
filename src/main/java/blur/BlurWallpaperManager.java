package blur;

import android.app.WallpaperManager;
import android.content.Context;

import java.util.ArrayList;

/**
 * Keeps the drawables that show the blurred wallpaper (TaskRunnable kind 4 redraws them).
 */
public class BlurWallpaperManager {
    public final ArrayList<BlurTarget> targets = new ArrayList<>();
    public final WallpaperManager wallpaperManager;

    public BlurWallpaperManager(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context);
    }
}
