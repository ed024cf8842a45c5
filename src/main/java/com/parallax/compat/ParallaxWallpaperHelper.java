package com.parallax.compat;

import android.view.View;

/** Switches the parallax screen between its wallpaper page and its preview page. */
public class ParallaxWallpaperHelper {
    private final ParallaxWallpaperActivity activity;

    public ParallaxWallpaperHelper(ParallaxWallpaperActivity activity) {
        this.activity = activity;
    }

    public void update(boolean preview) {
        activity.wallpaperPage.setVisibility(preview ? View.GONE : View.VISIBLE);
        activity.previewPage.setVisibility(preview ? View.VISIBLE : View.GONE);
    }
}
