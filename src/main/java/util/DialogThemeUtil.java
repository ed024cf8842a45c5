/*
 * Static helpers used around theme and wallpaper dialogs: they list the files stored under a label
 * and key, save wallpaper items and the current wallpaper to shared preferences, read an image's
 * EXIF rotation, close streams without throwing, send analytics events and check the storage
 * permission. The class keeps no state of its own, and each method works only through the Context
 * or Activity it is given. updateCurrentWallpaper writes the "current_wallpaper" entry that
 * LiveWallpaperSetter.isCurrentWallpaper later compares against.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.umeng.analytics.MobclickAgent;
import com.welrovan.editlib.EditInfoActivity;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class DialogThemeUtil {
    /** The paths of the files downloaded for the item, sorted; empty when there are none. */
    public static ArrayList loadItems(Context context, String label, String key) {
        ArrayList<String> items = new ArrayList<>();
        // The path is storageDir/label/key, and a null label or key becomes the text "null" in it;
        // listFiles gives null when that path is missing or is not a directory, so such a folder
        // yields an empty list rather than an exception.
        File[] files = new File(EditInfoActivity.getStorageDir() + "/" + label + "/" + key).listFiles();
        if (files != null) {
            for (File file : files) {
                items.add(file.getPath());
            }
        }
        // A null comparator sorts by natural String order, so the result is in path order whatever
        // order the file system listed the files in.
        items.sort(null);
        return items;
    }

    public static boolean isEmpty(ArrayList list) {
        return list == null || list.isEmpty();
    }

    /** The changed icon stored for the key, or null. */
    public static String loadIconName(Context context, String key) {
        return app.wallpaper.delegate.ComponentDelegate.getContextInstance(context).getStoredIconName(key, null);
    }

    public static void saveItem(Context context, WallpaperItem item) {
        // Two entries are stored per item under keys built from its key, so key "w1" writes
        // "w1_pending" and "w1_icon"; apply returns at once and the disk write happens later.
        context.getSharedPreferences("wallpaper_items", Context.MODE_PRIVATE).edit()
                .putBoolean(item.key + "_pending", item.pending)
                .putString(item.key + "_icon", item.iconName).apply();
    }

    /** Points the current wallpaper at the item's new icon. */
    public static void updateCurrentWallpaper(Context context, WallpaperItem item) {
        // Both entries go to "p_preferences_name", the same file that LiveWallpaperSetter reads
        // "current_wallpaper" from.
        context.getSharedPreferences("p_preferences_name", Context.MODE_PRIVATE).edit()
                .putString("current_wallpaper", item.key)
                .putString("current_wallpaper_icon", item.iconName).apply();
    }
    public static void closeQuietly(Closeable c) {
        // A null argument does nothing, and an IOException from close is swallowed, so this can
        // run in finally blocks without hiding an earlier exception.
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** EXIF rotation of the image file at path; 0 when there is none or it can't be read. */
    public static int getRotationFromPath(String path) {
        if (path == null) {
            return 0;
        }
        try {
            // ExifInterface reads the file's tags when it is constructed, so an unreadable or
            // missing file ends in the catch and gives 0.
            return degrees(new ExifInterface(path));
        } catch (IOException e) {
            return 0;
        }
    }

    public static int degrees(ExifInterface exif) {
        // A missing orientation tag falls back to normal, and the flipped and transposed
        // orientations also reach the default branch, so they count as 0 degrees.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
    public static void logEvent(Context context, String category, String event) {
        MobclickAgent.onEvent(context, category, event);
    }
    public static boolean hasStoragePermission(Context context) {
        // This only reports the current grant state and never prompts the user.
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /** True once the user refused the storage permission for good (kept by the asking activity). */
    public static boolean shouldSkipPermissionRequest(Activity activity) {
        return activity.getSharedPreferences("permissions", Context.MODE_PRIVATE).getBoolean("storage_refused", false);
    }
}
