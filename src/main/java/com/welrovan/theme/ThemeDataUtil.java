/*
 * Stores theme like counts, like flags and the chosen theme package in one private
 * SharedPreferences file, under prefixes joined with a theme key. Getters take a fallback that is
 * returned while nothing is saved, so a caller passes the server or local count and sees it until
 * a set replaces it. Writes use apply, which commits in the background. report sends a like step
 * to likeUrl on its own thread, and only while that field is set.
 */
package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import java.net.URL;
import model.ThemeInfo;

/** Like counts and like flags of themes, kept per theme key in the "theme_like" prefs. */
public class ThemeDataUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("theme_like", Context.MODE_PRIVATE);
    }

    /**
     * likeNum is only the default: if a value is saved under like_num_t1 for id "t1", the saved
     * value wins.
     */
    public static int getThemeLikeNum(Context context, int likeNum, String themeId) {
        return prefs(context).getInt("like_num_" + themeId, likeNum);
    }

    public static void setThemeLikeNum(Context context, int likeNum, String themeId) {
        prefs(context).edit().putInt("like_num_" + themeId, likeNum).apply();
    }

    public static boolean getThemeIsLike(Context context, String themeId) {
        return prefs(context).getBoolean("is_like_" + themeId, false);
    }

    public static void setThemeIsLike(Context context, String themeId, boolean liked) {
        prefs(context).edit().putBoolean("is_like_" + themeId, liked).apply();
    }

    // There is no theme server here: the like and unlike are only logged.
    public static void setLikeNumAdd(ThemeInfo info) {
        Log.i("ThemeDataUtil", "like " + (info.onlineData != null ? info.onlineId : info.packageName));
    }

    public static void setLikeNumMin(ThemeInfo info) {
        Log.i("ThemeDataUtil", "unlike " + (info.onlineData != null ? info.onlineId : info.packageName));
    }
    // The store's like counter (a setting); likes are only kept here while it is null
    public static String likeUrl;

    public static void setThemePackageName(Context context, String packageName) {
        prefs(context).edit().putString("theme_package_name", packageName).apply();
    }

    /**
     * packageName is returned when no theme package has been saved yet.
     */
    public static String getThemePackageName(Context context, String packageName) {
        return prefs(context).getString("theme_package_name", packageName);
    }

    public static void setPrefHadChangeTheme(Context context) {
        prefs(context).edit().putBoolean("had_change_theme", true).apply();
    }

    /**
     * Example: likeUrl "u", themeId "t1" and step 1 request u?id=t1&step=1. The body is never
     * read, and any failure is printed, not thrown.
     */
    static void report(ThemeInfo theme, int step) {
        String url = likeUrl;
        if (url == null) return;
        new Thread(() -> {
            try {
                new URL(url + "?id=" + theme.themeId + "&step=" + step).openStream().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
