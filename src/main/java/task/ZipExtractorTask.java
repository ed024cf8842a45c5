package task;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import com.welrovan.parallax.R;
import com.welrovan.theme.store.WallpaperSetActivity;

import app.core.listener.SetWallpaperTask;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Takes the first image (.jpg, .jpeg, .png, .webp) out of the activity's zip file (or the file itself
 * when it is an image) and sets it as wallpaper: mode 1 home screen, 2 lock screen, 3 both.
 */
public class ZipExtractorTask extends AsyncTask<Void, Void, Boolean> {
    private final WallpaperSetActivity context;
    private final WallpaperSetActivity callback;
    private final int mode;

    public ZipExtractorTask(WallpaperSetActivity context, WallpaperSetActivity callback, int mode) {
        this.context = context;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try (ZipFile zip = new ZipFile(context.zipFile)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                if (!entry.isDirectory() && entry.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)")) {
                    return SetWallpaperTask.setWallpaper(context,
                            BitmapFactory.decodeStream(zip.getInputStream(entry)), mode);
                }
            }
        } catch (ZipException notZip) {
            // a plain image is set as it is
            try {
                return SetWallpaperTask.setWallpaper(context, BitmapFactory.decodeFile(context.zipFile.getPath()), mode);
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean done) {
        Toast.makeText(context, done ? R.string.wallpaper_set : R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
        if (done) {
            callback.finish();
        }
    }
}
