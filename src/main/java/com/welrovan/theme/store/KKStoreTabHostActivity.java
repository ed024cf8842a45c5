package com.welrovan.theme.store;

import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

public class KKStoreTabHostActivity extends AppCompatActivity {
    // The storage root; the store keeps its files under .ThemePlay there
    public static String rootPath = Environment.getExternalStorageDirectory().getPath();
}
