package com.android.wallpaperpicker;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.OpenableColumns;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;
import app.click.DrawOverDialogListener;
import app.core.listener.SetWallpaperTask;
import com.welrovan.parallax.R;
import app.click.ActionClickListener;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.util.MultiRoleHandler;

/** The wallpaper picker; wallpaperFile is the picked image (from the intent's data path, the picked file, or a copy of picked content). */
public class WallpaperPickerActivity extends ComponentActivity {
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
        Button pick = new Button(this);
        pick.setText(R.string.pick_image);
        pick.setOnClickListener(v -> pickImage.launch("image/*"));
        Button set = new Button(this);
        set.setText(R.string.wallpaper_instructions);
        set.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.wallpaper_instructions)
                .setItems(R.array.which_wallpaper_options, new DrawOverDialogListener(new SetPickedWallpaperTask(), 2)).show());
        LinearLayout root = new LinearLayout(this);
        root.addView(info);
        root.addView(pick);
        root.addView(set);
        setContentView(root);
    }
    /** The image last picked. */
    public Uri pickedImage;

    /** Takes a picked image, which (or whose copy) the info then describes; setNow also sets it as the wallpaper at once. */
    public void onImagePicked(Uri uri, boolean setNow) {
        pickedImage = uri;
        // a picked file is read as it is; picked content is copied to the cache under its display
        // name, and the info and "set" read the copy
        wallpaperFile = null;
        if ("file".equals(uri.getScheme())) {
            wallpaperFile = new File(uri.getPath());
        } else {
            File copy = new File(getCacheDir(), displayName(uri));
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                wallpaperFile = copy;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (setNow) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                WallpaperManager.getInstance(this).setStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The picked content's display name, else its Uri's last segment. */
    String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /** Sets the picked image as wallpaper in the mode the "which wallpaper" list hands on (1 home, 2 lock, 3 both). */
    final class SetPickedWallpaperTask extends AsyncTask<Integer, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Integer... mode) {
            try {
                return SetWallpaperTask.setWallpaper(WallpaperPickerActivity.this, BitmapFactory.decodeFile(wallpaperFile.getPath()), mode[0]);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            Toast.makeText(WallpaperPickerActivity.this, done ? R.string.wallpaper_set : R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
