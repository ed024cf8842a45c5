package com.welrovan.editlib;

import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

/** Edits a theme's details. */
public class EditInfoActivity extends AppCompatActivity {
    /** The folder the app keeps its files in. */
    public static String getStorageDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/parallax";
    }
}
