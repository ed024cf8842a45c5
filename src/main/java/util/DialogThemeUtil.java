package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class DialogThemeUtil {
    public static boolean hasStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /** True once the user refused the storage permission for good (kept by the asking activity). */
    public static boolean shouldSkipPermissionRequest(Activity activity) {
        return activity.getSharedPreferences("permissions", 0).getBoolean("storage_refused", false);
    }
}
