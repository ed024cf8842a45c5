package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.InputStream;
import android.widget.Button;
import com.welrovan.parallax.R;
import app.click.ActionClickListener;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.util.MultiRoleHandler;

/** The wallpaper picker; wallpaperFile is the picked image (from the intent's data path). */
public class WallpaperPickerActivity extends ComponentActivity {
    public static int sSelectedPosition;
    public File wallpaperFile;
    public String wallpaperName;
    public String wallpaperTime;
    public String wallpaperSize;

    /** Picks an image from the gallery; the picked one goes to onImagePicked. */
    public final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiRoleHandler(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null && getIntent().getData().getPath() != null) {
            wallpaperFile = new File(getIntent().getData().getPath());
        }
        Button info = new Button(this);
        info.setText(R.string.info_title);
        info.setOnClickListener(new ActionClickListener(this, 5));
        setContentView(info);
    }
    public static int REQUEST_PICK_IMAGE = 5;
    /** The image last picked. */
    public Uri pickedImage;

    /** Takes a picked image; setNow also sets it as the wallpaper at once. */
    public void onImagePicked(Uri uri, boolean setNow) {
        pickedImage = uri;
        if (setNow) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                WallpaperManager.getInstance(this).setStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
