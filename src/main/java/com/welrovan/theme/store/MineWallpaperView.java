package com.welrovan.theme.store;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** The user's own wallpapers. */
public class MineWallpaperView extends FrameLayout {
    /** How the list is shown now. */
    public static int mode;
    public ArrayList wallpaperItems = new ArrayList();

    public MineWallpaperView(Context context) {
        super(context);
    }

    public void setWallpapers(ArrayList wallpapers) {
        wallpaperItems = wallpapers;
    }
}
