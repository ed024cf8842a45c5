package com.welrovan.theme.store;

import android.app.Activity;

/** The wallpaper tabs. */
public class WallpaperTabActivity extends Activity {
    public static boolean sNeedRefresh;
}
