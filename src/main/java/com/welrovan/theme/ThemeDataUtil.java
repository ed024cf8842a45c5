package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import model.ThemeInfo;

/** Like counts and like flags of themes, kept per theme key in the "theme_like" prefs. */
public class ThemeDataUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("theme_like", Context.MODE_PRIVATE);
    }

    public static int getThemeLikeNum(Context context, int defaultNum, String key) {
        return prefs(context).getInt("like_num_" + key, defaultNum);
    }

    public static void setThemeLikeNum(Context context, int num, String key) {
        prefs(context).edit().putInt("like_num_" + key, num).commit();
    }

    public static boolean getThemeIsLike(Context context, String key) {
        return prefs(context).getBoolean("is_like_" + key, false);
    }

    public static void setThemeIsLike(Context context, String key, boolean liked) {
        prefs(context).edit().putBoolean("is_like_" + key, liked).commit();
    }

    // There is no theme server here: the like and unlike are only logged.
    public static void setLikeNumAdd(ThemeInfo info) {
        Log.i("ThemeDataUtil", "like " + (info.onlineData != null ? info.onlineId : info.packageName));
    }

    public static void setLikeNumMin(ThemeInfo info) {
        Log.i("ThemeDataUtil", "unlike " + (info.onlineData != null ? info.onlineId : info.packageName));
    }
}
