package com.android.wallpaperpicker;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;

/** The wallpaper picker; wallpaperFile is the picked image (from the intent's data path). */
public class WallpaperPickerActivity extends Activity {
    public static int sSelectedPosition;
    public File wallpaperFile;
    public String wallpaperName;
    public String wallpaperTime;
    public String wallpaperSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null && getIntent().getData().getPath() != null) {
            wallpaperFile = new File(getIntent().getData().getPath());
        }
    }
}
