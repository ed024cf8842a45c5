package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Crops the image in its data Uri to a wallpaper. */
public class WallpaperCropperActivity extends AppCompatActivity {
}
