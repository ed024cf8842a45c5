package com.welrovan.theme.store;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/** Crops the image in its data Uri to a wallpaper. */
public class WallpaperCropperActivity extends AppCompatActivity {
    public Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUri = getIntent().getData();
    }
}
