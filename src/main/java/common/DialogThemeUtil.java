/*
 * Small static helpers for the dialog theme, analytics events, the saved corner color and the
 * system's version number.
 */
package common;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.umeng.analytics.MobclickAgent;
import com.welrovan.parallax.R;

public class DialogThemeUtil {
    public static int getDialogTheme(Context context) {
        return R.style.Theme_MaterialComponents_Light_Dialog_Alert;
    }

    public static void logEvent(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
    }

    public static int getCornerColor(Context context) {
        // Black when pref_corner_color was never saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_corner_color", Color.BLACK);
    }

    /** The MIUI major version ("V12" gives 12), or -1 when the system is not MIUI. */
    public static int getMiuiVersion() {
        try {
            // SystemProperties is hidden, so it is reached by reflection; any failure, including a
            // name without digits, ends in -1.
            String name = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return Integer.parseInt(name.replaceAll("\\D", ""));
        } catch (Exception e) {
            return -1;
        }
    }
}
