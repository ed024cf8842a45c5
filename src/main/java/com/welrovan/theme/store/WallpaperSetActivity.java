package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Sets the image of its data uri as the wallpaper. */
public class WallpaperSetActivity extends AppCompatActivity {
}
