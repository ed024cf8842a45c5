package wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weather.widget.WeatherInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** The live wallpaper's settings and the weather it shows. */
public class LiveWallpaperSetter {
    /** The "p_preferences_name" file, opened by the first caller that needs it. */
    public static SharedPreferences preferences;

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Whether the wallpaper with this key is the one set now. */
    public static boolean isCurrentWallpaper(Context context, String key) {
        return key != null && key.equals(context.getSharedPreferences("p_preferences_name", 0)
                .getString("current_wallpaper", null));
    }

    /** Weather from a JSON object with "name" and "id"; null for empty data. */
    public static WeatherInfo parseWeather(String data) throws JSONException {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JSONObject json = new JSONObject(data);
        WeatherInfo info = new WeatherInfo();
        info.name = json.optString("name");
        info.id = json.optString("id");
        return info;
    }
}
