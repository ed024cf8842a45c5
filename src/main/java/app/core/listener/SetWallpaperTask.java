/*
 * Decodes the cropper's imageUri on a background thread and sets it through WallpaperManager. Back
 * on the UI thread it shows a success or failure toast, and finishes the callback activity only on
 * success.
 */
package app.core.listener;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.welrovan.parallax.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

import java.io.InputStream;

/**
 * Sets the cropper's image as wallpaper. Mode 1 is the home screen, 2 the lock screen, 3 both
 * (the WallpaperManager flags); the callback closes when it is set.
 */
public class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {
    private final WallpaperCropperActivity context;
    private final WallpaperCropperActivity callback;
    private final int mode;

    public SetWallpaperTask(WallpaperCropperActivity context, WallpaperCropperActivity callback, int mode) {
        this.context = context;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Try-with-resources closes the stream. Any exception from opening, decoding or setting
        // ends as false.
        try (InputStream in = context.getContentResolver().openInputStream(context.imageUri)) {
            // A stream that does not decode to an image gives a null bitmap, which setWallpaper
            // reports as false.
            return setWallpaper(context, BitmapFactory.decodeStream(in), mode);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean setWallpaper(Context context, Bitmap bitmap, int mode) throws Exception {
        if (bitmap == null) {
            return false;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // The overload with which-flags exists only from API 24. Earlier versions set only the
        // system wallpaper and ignore mode. The null crop hint uses the whole bitmap, and true
        // allows it to be backed up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setBitmap(bitmap, null, true, mode);
        } else {
            manager.setBitmap(bitmap);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean done) {
        Toast.makeText(context, done ? R.string.wallpaper_set : R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
        // On failure the cropper stays open.
        if (done) {
            callback.finish();
        }
    }
}
