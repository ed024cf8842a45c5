/*
 * Stores several live wallpapers' choices as strings in the "live_wallpaper_shared_preferences"
 * file through put, opens the system live-wallpaper picker for a given service class, and turns
 * weather JSON into a WeatherInfo. Of the setters, only setWaterRippleWallpaper follows its writes
 * with a broadcast, which the receiver WaterRippleWallpaper registers listens for. The other
 * setters write a single value and send nothing. isCurrentWallpaper reads "current_wallpaper" from
 * a different file, "p_preferences_name", which DialogThemeUtil.updateCurrentWallpaper writes.
 */
package wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.weather.widget.WeatherInfo;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;
import pref.AppPaths;

/** The live wallpaper's settings and the weather it shows. */
public class LiveWallpaperSetter {
    /** The "p_preferences_name" file, opened by the first caller that needs it. */
    public static SharedPreferences preferences;

    public static void putString(SharedPreferences prefs, String key, String value) {
        // apply makes the value visible to readers in this process at once, but writes it to disk
        // later.
        prefs.edit().putString(key, value).apply();
    }

    /** Whether the wallpaper with this key is the one set now. */
    public static boolean isCurrentWallpaper(Context context, String key) {
        // The null check short-circuits, so a null key gives false without opening the file; a
        // stored value that is missing (null) also fails equals and gives false.
        return key != null && key.equals(context.getSharedPreferences("p_preferences_name", Context.MODE_PRIVATE)
                .getString("current_wallpaper", null));
    }

    /** Weather from a JSON object with "name" and "id"; null for empty data. */
    public static WeatherInfo parseWeather(String data) throws JSONException {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Text that is not valid JSON throws JSONException to the caller.
        JSONObject json = new JSONObject(data);
        WeatherInfo info = new WeatherInfo();
        // optString gives "" for a missing field, so {"id":"7"} gives name "" and id "7".
        info.name = json.optString("name");
        info.id = json.optString("id");
        // The location fields copy name and id, so each pair holds the same two values.
        info.locationName = info.name;
        info.locationKey = info.id;
        return info;
    }
    /** The weather service (a setting: system property weather.url). */
    public static String weatherUrl = System.getProperty("weather.url", "http://127.0.0.1:8080/weather");

    /** Loads the weather for a query from the weather service; null for a null query. */
    public static WeatherInfo loadWeather(String query) throws IOException, org.json.JSONException {
        // Whatever getWeatherData returns goes straight to parseWeather, so an empty response also
        // gives null.
        return query == null ? null : parseWeather(com.weather.widget.WidgetWeatherActivity.getWeatherData(query));
    }
    static void put(Activity activity, String key, String value) {
        // Every per-wallpaper setter below shares this one preferences file, and each writes a
        // single string under its own key.
        activity.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void startLiveWallpaper(Activity activity, Class service) {
        // The picker is told which service to preview through a ComponentName built from the
        // activity's own package and the given service class.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, service));
        activity.startActivity(intent);
    }

    // The running ripple wallpaper reloads both files on the broadcast
    public static void setWaterRippleWallpaper(Activity activity, String backgroundPath, String maskPath) {
        put(activity, "water_ripple_wallpaper_background_path", backgroundPath);
        put(activity, "water_ripple_wallpaper_mask_path", maskPath);
        // Both paths are written before the broadcast is sent. setPackage limits delivery to this
        // app, which matches the receiver WaterRippleWallpaper registers as not exported for this
        // action.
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
