/*
 * Screen with a button that launches a GetContent picker for images, whose result goes to a
 * multi-role callback, and a close button. A result with request code 16 that carries a "data"
 * bitmap extra is saved by the delegate under the file name of cropOutputPath. That name is then
 * stored as "launcher" in the "change_icon" preferences. Storage paths are built under the
 * external storage root's parallax folder.
 */
package com.welrovan.editlib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.window.embedding.MultiRoleCallback;
import app.wallpaper.delegate.ComponentDelegate;
import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;
import java.io.File;

/** Edits a theme's details. */
public class EditInfoActivity extends AppCompatActivity {
    /** The folder the app keeps its files in. */
    public static String getStorageDir() {
        // The path is rebuilt from the external storage root on each call.
        return Environment.getExternalStorageDirectory().getPath() + "/parallax";
    }
    public String cropOutputPath;
    public Uri sourceUri;
    public ActivityResultLauncher<String> pickLauncher;

    public static String getIconDir() {
        // A folder name starting with a dot, which most file listings hide by convention.
        return getStorageDir() + "/.changeicon";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must be called before the activity is started, so it is done
        // first in onCreate.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiRoleCallback(this, 2));
        LinearLayout root = new LinearLayout(this);
        Button pick = new Button(this);
        pick.setText("Pick icon");
        pick.setOnClickListener(v -> pickLauncher.launch("image/*"));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new GalleryClickListener(this, 6));
        root.addView(pick);
        root.addView(close);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16: the crop; its bitmap is saved as the launcher icon and its name stored for it
        if (requestCode == 16 && resultCode == RESULT_OK && data != null && data.getParcelableExtra("data") != null) {
            // Only the file name of cropOutputPath is used, so cropOutputPath must be set before
            // this result arrives; otherwise new File(null) throws NullPointerException.
            String name = new File(cropOutputPath).getName();
            ComponentDelegate.saveBitmap((Bitmap) data.getParcelableExtra("data"), name, null);
            getSharedPreferences("change_icon", Context.MODE_PRIVATE).edit().putString("launcher", name).apply();
        }
    }
}
