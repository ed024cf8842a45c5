/*
 * Copies the content behind the launching intent's data Uri into a cache file on a background
 * thread, posting percentage progress to the UI thread after every chunk. On success the copy
 * becomes zipFile and is handed to Glide for the preview; on failure a toast appears and nothing
 * else changes. The set button opens a chooser whose item clicks go to WallpaperDialogListener.
 */
package com.welrovan.theme.store;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import app.core.listener.ProgressUpdateRunnable;
import app.core.listener.WallpaperPreviewCallback;
import app.core.listener.WallpaperSetHolder;
import com.welrovan.parallax.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import androidx.appcompat.app.AlertDialog;
import app.click.WallpaperDialogListener;

/** Copies the wallpaper (a zip or an image) in its data Uri to the cache with progress, then shows it; zipFile is that copy, once whole. */
public class WallpaperSetActivity extends AppCompatActivity {
    /**
     * Null until the copy finishes; assigned on the UI thread.
     */
    public File zipFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_set);
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.wallpaper_set_button).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.wallpaper_instructions).setItems(R.array.which_wallpaper_options, new WallpaperDialogListener(this, 3)).show());
        Uri uri = getIntent().getData();
        WallpaperSetHolder holder = new WallpaperSetHolder(this);
        File cache = new File(getCacheDir(), "wallpaper");
        new Thread(() -> {
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(cache)) {
                // Progress is done*100/length in long arithmetic, so 8192 of 16384 bytes gives 50.
                long length = in.available(), done = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // a streamed copy's length is unknown (0)
                    runOnUiThread(new ProgressUpdateRunnable(holder, length > 0 ? (int) (done * 100 / length) : 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(this, R.string.wallpaper_copy_failed, Toast.LENGTH_SHORT).show());
                // Skips both posts below, so zipFile stays null after a failed copy.
                return;
            }
            // Posted before the preview request, so zipFile is already set when that request runs.
            runOnUiThread(() -> zipFile = cache);
            runOnUiThread(() -> com.bumptech.glide.b.f(this).f(Uri.fromFile(cache)).listener(new WallpaperPreviewCallback(this))
                    .I((ImageView) findViewById(R.id.wallpaper_preview)));
        }).start();
    }
    public ProgressBar progressBar;
}
