package com.gallery.imageselector;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import com.welrovan.parallax.R;
import app.click.WallpaperDialogListener;

/** Picks a video; videos holds those found on the device. */
public class VideoSelectorActivity extends AppCompatActivity {
    public ArrayList videos;
    /** The video query hands the videos found to this. */
    public final callback.ListCallback videoCallback = new app.wallpaper.delegate.ComponentDelegate(this, 0);
    public static ArrayList<String> selectedVideos = new ArrayList<>();
    public boolean openedSettings;

    /** Denied storage: "settings" opens the app's settings. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setMessage(R.string.storage_denied).setPositiveButton(R.string.go_to_set, new WallpaperDialogListener(this, 1)).show();
        }
    }
}
