package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

public class WallpaperTabActivity extends AppCompatActivity {
    // Static wallpapers open in the cropper instead of the set screen
    public static boolean useCropper;
}
