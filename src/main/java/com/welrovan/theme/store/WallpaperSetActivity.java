package com.welrovan.theme.store;

import android.app.Activity;

/** Sets the image of its data uri as the wallpaper. */
public class WallpaperSetActivity extends Activity {
}
