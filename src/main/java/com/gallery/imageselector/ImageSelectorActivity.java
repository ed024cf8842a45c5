package com.gallery.imageselector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Picks images; "done" returns their paths in the "select_result" extra. */
public class ImageSelectorActivity extends Activity {
    public static ArrayList<String> selectedImages = new ArrayList<>();
    public boolean openedSettings;

    public void handleDoneClick() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(selectedImages)));
        finish();
    }
}
