package com.weather.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.click.ActionClickListener;
import com.parallax.launcher.widget.custom.ComposeClockWeatherWidgetView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/** Shows the weather for the chosen place. */
public class WidgetWeatherActivity extends AppCompatActivity {
    public String weatherQuery;

    /** Fetches the weather on a worker thread; handler shows it. */
    public void refresh() {
        new Thread(new com.facebook.ads.MultiRoleRunnable(new WeatherUpdateTask(this), 2)).start();
    }
    public WeatherLocation location = new WeatherLocation();
    /** The weather shown; null until one is loaded. */
    public WeatherInfo weather;
    public TextView nameView;
    public EditText placeView;
    public ComposeClockWeatherWidgetView clockWidget;
    /** Message 105 carries new weather, or null when there is none; new weather is listed, stored for the clock and its icon shown. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 105) {
            weather = (WeatherInfo) msg.obj;
            nameView.setText(weather == null ? "" : weather.name);
            if (weather != null) {
                weatherList.add(weather.name);
                getSharedPreferences("weather", Context.MODE_PRIVATE).edit().putString("weather_text", weather.name).apply();
                clockWidget.onWeather();
            }
        }
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameView = new TextView(this);
        clockWidget = new ComposeClockWeatherWidgetView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(nameView);
        content.addView(clockWidget);
        setContentView(content);
        weatherController = new WeatherController(nameView);
        nameView.setOnClickListener(new ActionClickListener(this, 2));
        // a held press on the name refreshes the weather
        nameView.setOnLongClickListener(v -> {
            refresh();
            return true;
        });
        LongPressTracker tracker = new LongPressTracker(nameView);
        nameView.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                tracker.onDown();
            } else if (e.getActionMasked() != MotionEvent.ACTION_MOVE) {
                tracker.onUp();
            }
            return false;
        });
        // an entered place is saved in place of the last one and its weather loaded; no place entered changes nothing
        placeView = new EditText(this);
        placeView.setSingleLine();
        content.addView(placeView);
        placeView.setOnEditorActionListener((v, action, event) -> {
            if (v.length() > 0) {
                getSharedPreferences("weather", Context.MODE_PRIVATE).edit().putString("location_name", v.getText().toString()).apply();
                loadPlace();
            }
            return true;
        });
        loadPlace();
    }

    /** Loads the weather of the saved place on a worker thread. */
    void loadPlace() {
        SharedPreferences saved = getSharedPreferences("weather", Context.MODE_PRIVATE);
        locationInfo.name = location.name = saved.getString("location_name", "");
        locationInfo.key = location.id = saved.getString("location_id", null);
        weatherQuery = toWeatherQuery(location);
        // the weather of the chosen place loads on a worker thread
        if (toWeatherQuery(location) != null) {
            new Thread(new app.media.MediaTask(this, 4)).start();
        }
    }

    /** The weather server's answer for the query. */
    public static String getWeatherData(String query) throws IOException {
        try (InputStream in = new URL(wallpaper.LiveWallpaperSetter.weatherUrl + "?q=" + URLEncoder.encode(query, "UTF-8")).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
    public static ArrayList weatherList = new ArrayList();
    public WeatherController weatherController;
    public LocationInfo locationInfo = new LocationInfo();

    /** The weather query of a location: its id, else its name; null without one. */
    public static String toWeatherQuery(WeatherLocation location) {
        if (location == null) {
            return null;
        }
        return !TextUtils.isEmpty(location.id) ? location.id : TextUtils.isEmpty(location.name) ? null : location.name;
    }
}
