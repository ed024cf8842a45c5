package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.net.Uri;

import java.io.InputStream;

/**
 * Picks a wallpaper, among others from the user's images.
 */
public class WallpaperPickerActivity extends Activity {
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
