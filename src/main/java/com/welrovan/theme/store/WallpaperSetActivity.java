package com.welrovan.theme.store;

import android.app.Activity;

/**
 * The screen that sets a wallpaper.
 */
public class WallpaperSetActivity extends Activity {
}
