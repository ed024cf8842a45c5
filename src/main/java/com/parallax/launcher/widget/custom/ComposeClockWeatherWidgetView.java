package com.parallax.launcher.widget.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.weather.widget.LiuDigtalClock;
import com.weather.widget.LiuDigtalClock7;
import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;
import com.welrovan.parallax.R;

/** Clock and weather widget; a click opens the clock app. */
public class ComposeClockWeatherWidgetView extends FrameLayout {
    public final LiuDigtalClock7 clock7;

    public ComposeClockWeatherWidgetView(Context context) {
        super(context);
        addView(new LiuDigtalClock(context));
        clock7 = new LiuDigtalClock7(context);
        addView(clock7, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        setOnClickListener(new GalleryClickListener(this, 3));
    }

    /** New weather: the clock shows it and its animated icon plays. */
    public void onWeather() {
        ((LiuDigtalClock) getChildAt(0)).showWeather();
        clock7.setWeatherIcon(getContext().getDrawable(R.drawable.weather_unknow_anim));
    }
}
