package com.parallax.launcher.widget.custom;

import android.content.Context;
import android.widget.FrameLayout;

import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;

/** Parallax wallpaper widget; a click opens the parallax wallpaper screen. */
public class ParallaxWallpaperDisplayWidgetView extends FrameLayout {
    public ParallaxWallpaperDisplayWidgetView(Context context) {
        super(context);
        setOnClickListener(new GalleryClickListener(this, 4));
    }
}
