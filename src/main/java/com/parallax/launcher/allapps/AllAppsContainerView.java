package com.parallax.launcher.allapps;

import android.content.Context;
import android.widget.FrameLayout;

import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;

/** The all-apps panel; a click on its empty area closes it. */
public class AllAppsContainerView extends FrameLayout {
    public AllAppsContainerView(Context context) {
        super(context);
        setOnClickListener(new GalleryClickListener(this, 2));
    }

    public static void onContainerClick(AllAppsContainerView view) {
        view.setVisibility(GONE);
    }
}
