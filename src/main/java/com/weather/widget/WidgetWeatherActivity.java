package com.weather.widget;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * The weather screen; MediaTask 4 loads the weather and hands it over as message 105.
 */
public class WidgetWeatherActivity extends Activity {
    /** The device's last location, or null. */
    public Location location;
    public LocationInfo locationInfo = new LocationInfo();
    /** The weather shown; null until one is loaded. */
    public WeatherInfo weather;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 105) {
            return false;
        }
        weather = (WeatherInfo) message.obj;
        return true;
    });

    /** The weather query of a location, "latitude,longitude"; null without one. */
    public static String toWeatherQuery(Location location) {
        return location == null ? null
                : String.format(Locale.ROOT, "%.4f,%.4f", location.getLatitude(), location.getLongitude());
    }
}
