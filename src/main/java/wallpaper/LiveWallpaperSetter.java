package wallpaper;

import com.weather.widget.WeatherInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class LiveWallpaperSetter {
    /** The weather service (a setting: system property weather.url). */
    public static String weatherUrl = System.getProperty("weather.url", "http://127.0.0.1:8080/weather");

    /**
     * Loads the weather for a query from the weather service, which answers JSON with the place's
     * "name" and "key". Null for a null query.
     */
    public static WeatherInfo loadWeather(String query) throws IOException, org.json.JSONException {
        if (query == null) {
            return null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(weatherUrl + "?q="
                + URLEncoder.encode(query, "UTF-8")).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            WeatherInfo weather = new WeatherInfo();
            weather.locationName = json.optString("name");
            weather.locationKey = json.optString("key");
            return weather;
        } finally {
            connection.disconnect();
        }
    }
}
