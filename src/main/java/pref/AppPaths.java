/*
 * Static helpers for live wallpaper settings: a theme folder path under the store's root path, a
 * check of running services by class name, and two setters that write into one preferences file.
 */
package pref;

import android.app.ActivityManager;
import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;

public class AppPaths {
    // Unpacked themes, one folder each
    public static String themePath = KKStoreTabHostActivity.rootPath + "/.ThemePlay/theme/";

    // Whether the given service of this app runs
    public static boolean isWallpaperServiceRunning(Context context, String serviceName) {
        // Integer.MAX_VALUE asks for every entry; since API 26 the list holds only the caller's
        // own services.
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            // Class names are compared exactly, so serviceName must be fully qualified.
            if (info.service.getClassName().equals(serviceName)) return true;
        }
        return false;
    }

    public static void setVideoSource(Context context, int source) {
        // apply makes the value visible in memory at once and writes it to disk asynchronously.
        context.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_PRIVATE).edit().putInt("video_source", source).apply();
    }

    public static void setVideoPath(Context context, String name) {
        context.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_PRIVATE).edit().putString("video_path", name).apply();
    }
}
