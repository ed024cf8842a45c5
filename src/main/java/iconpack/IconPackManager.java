package iconpack;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

public class IconPackManager {
    /** A separate lock screen wallpaper can be set from API 24 on. */
    public static boolean isLockWallpaperSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Opens an installed theme app. */
    public static void openTheme(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }
    /** Density-independent pixels in pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
    // Asks the system to uninstall the pack
    public static void uninstall(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
