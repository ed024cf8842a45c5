package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URL;

import model.ThemeInfo;

/** The chosen theme and the likes, kept in preferences. */
public class ThemeDataUtil {
    // The store's like counter (a setting); likes are only kept here while it is null
    public static String likeUrl;

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("theme_data", 0);
    }

    public static void setThemePackageName(Context context, String packageName) {
        prefs(context).edit().putString("theme_package_name", packageName).apply();
    }

    public static void setPrefHadChangeTheme(Context context) {
        prefs(context).edit().putBoolean("had_change_theme", true).apply();
    }

    public static int getThemeLikeNum(Context context, int likeNum, String themeId) {
        return prefs(context).getInt("like_num_" + themeId, likeNum);
    }

    public static boolean getThemeIsLike(Context context, String themeId) {
        return prefs(context).getBoolean("is_like_" + themeId, false);
    }

    public static void setThemeLikeNum(Context context, int likeNum, String themeId) {
        prefs(context).edit().putInt("like_num_" + themeId, likeNum).apply();
    }

    public static void setThemeIsLike(Context context, String themeId, boolean liked) {
        prefs(context).edit().putBoolean("is_like_" + themeId, liked).apply();
    }

    public static void setLikeNumAdd(ThemeInfo theme) {
        report(theme, 1);
    }

    public static void setLikeNumMin(ThemeInfo theme) {
        report(theme, -1);
    }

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
