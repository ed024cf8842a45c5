package com.welrovan.theme.store;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/** Sets the image of the intent's data as the wallpaper. */
public class WallpaperCropperActivity extends Activity {
    public Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUri = getIntent().getData();
    }
}
