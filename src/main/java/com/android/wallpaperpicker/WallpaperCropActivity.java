package com.android.wallpaperpicker;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Crops an image to a wallpaper; reusableBitmaps keeps decoded bitmaps to decode into again. */
public class WallpaperCropActivity extends Activity {
    public final Set<Bitmap> reusableBitmaps = Collections.newSetFromMap(new WeakHashMap<>());
}
