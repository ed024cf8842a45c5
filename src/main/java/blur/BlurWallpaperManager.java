package blur;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.tasks.TaskRunnable;

import java.util.ArrayList;

/**
 * Keeps the drawables that show the blurred wallpaper (TaskRunnable kind 4 redraws them).
 */
public class BlurWallpaperManager {
    public final ArrayList<BlurTarget> targets = new ArrayList<>();
    public final WallpaperManager wallpaperManager;

    public BlurWallpaperManager(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context);
        // a new wallpaper is blurred again
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                new TaskRunnable(BlurWallpaperManager.this, 4).run();
            }
        }, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }
}
