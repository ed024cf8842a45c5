package com.liveeffectlib.wallpaper;

import android.app.Activity;

/** The live wallpaper list. */
public class WallpaperListActivity extends Activity {
}
