package wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import pref.AppPaths;

/** Stores the files a live wallpaper service reads, and opens the system preview of a service. */
public class LiveWallpaperSetter {
    static void put(Activity activity, String key, String value) {
        activity.getSharedPreferences("live_wallpaper_shared_preferences", 0).edit().putString(key, value).apply();
    }

    public static void startLiveWallpaper(Activity activity, Class service) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, service));
        activity.startActivity(intent);
    }

    // The running ripple wallpaper reloads both files on the broadcast
    public static void setWaterRippleWallpaper(Activity activity, String backgroundPath, String maskPath) {
        put(activity, "water_ripple_wallpaper_background_path", backgroundPath);
        put(activity, "water_ripple_wallpaper_mask_path", maskPath);
        activity.sendBroadcast(new Intent("action_change_wave_wallpaper").setPackage(activity.getPackageName()));
    }

    public static void setBezierClockBackground(Activity activity, String path) {
        put(activity, "bezier_clock_background", path);
    }

    public static void setBezierClockName(Activity activity, String name) {
        put(activity, "bezier_clock_name", name);
    }

    public static void setHypnoClockBackground(Activity activity, String path) {
        put(activity, "hypno_clock_background", path);
    }

    public static void setParticleBackground(Activity activity, String path) {
        put(activity, "particle_background", path);
    }

    public static void setParticleName(Activity activity, String name) {
        put(activity, "particle_name", name);
    }

    public static void setXperiaZ01Background(Activity activity, String path) {
        put(activity, "xperiaz01_background", path);
    }

    public static void setXperiaZ02Background(Activity activity, String path) {
        put(activity, "xperiaz02_background", path);
    }

    public static void setXperiaZ03Background(Activity activity, String path) {
        put(activity, "xperiaz03_background", path);
    }

    public static void setSpaceWallpaperPath(Activity activity, String path) {
        put(activity, "space_wallpaper_path", path);
    }

    public static boolean isLiveWallpaperRunning(Activity activity, String serviceName) {
        return AppPaths.isWallpaperServiceRunning(activity, serviceName);
    }
}
