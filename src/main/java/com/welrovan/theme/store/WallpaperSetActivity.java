package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import java.io.File;

/** Sets a theme's wallpaper, packed in the zip file named by the intent's data path. */
public class WallpaperSetActivity extends Activity {
    public File zipFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null && getIntent().getData().getPath() != null) {
            zipFile = new File(getIntent().getData().getPath());
        }
    }
}
