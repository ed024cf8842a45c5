package com.weather.widget;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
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

    /** Opens the weather screen and enters place, if set. */
    public static WidgetWeatherActivity open(String place) throws Exception {
        WidgetWeatherActivity a = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().windowFocusChanged(true).get();
        if (place != null) {
            enter(a, place);
        }
        return a;
    }

    /** Types place into the screen's place field and sends it; waits for the weather of a place. */
    public static void enter(WidgetWeatherActivity a, String place) throws Exception {
        a.placeView.setText(place);
        a.placeView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        until(() -> place.isEmpty() || ("q=" + place).equals(a.nameView.getText().toString()));
    }

    public static void until(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }
}
