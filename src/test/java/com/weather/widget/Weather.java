package com.weather.widget;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.robolectric.Robolectric;

/** A local weather server behind the weather URL setting (it names the weather after the query), and the weather screen it serves. */
public final class Weather {
    public static int hits;

    public static HttpServer serve() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            hits++;
            byte[] b = ("{\"name\":\"" + x.getRequestURI().getQuery() + "\",\"id\":\"7\"}").getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        wallpaper.LiveWallpaperSetter.weatherUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/w";
        WidgetWeatherActivity.weatherList.clear();
        hits = 0;
        return s;
    }

    /** Opens the weather screen (with a place if id is set) and waits for its weather. */
    public static WidgetWeatherActivity open(String name, String id) throws Exception {
        Intent i = id == null ? new Intent() : new Intent().putExtra("location_name", name).putExtra("location_id", id);
        WidgetWeatherActivity a = Robolectric.buildActivity(WidgetWeatherActivity.class, i).setup().windowFocusChanged(true).get();
        until(() -> a.weather != null);
        return a;
    }

    public static void until(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }
}
