package com.parallax.launcher.widget.custom;

import android.content.Context;
import android.widget.FrameLayout;

import com.weather.widget.LiuDigtalClock;
import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;

/** Clock and weather widget; a click opens the clock app. */
public class ComposeClockWeatherWidgetView extends FrameLayout {
    public ComposeClockWeatherWidgetView(Context context) {
        super(context);
        addView(new LiuDigtalClock(context));
        setOnClickListener(new GalleryClickListener(this, 3));
    }
}
