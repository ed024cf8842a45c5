package com.parallax.launcher.welcomeguide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.welrovan.parallax.R;

import common.KnownWallpapers;

/** Welcome guide page where a first wallpaper is chosen. */
public class WallpaperSelectFragment extends Fragment {
    public static final List<String> sChoices = new ArrayList<>();

    /** Loads the wallpaper choices and makes them known to the app. */
    public static void prepareWallpapers(Context context) {
        List<String> names = Arrays.asList(context.getResources().getStringArray(R.array.guide_wallpapers));
        synchronized (sChoices) {
            sChoices.clear();
            sChoices.addAll(names);
        }
        KnownWallpapers.sNames.addAll(names);
    }
}
