/*
 * Reads the guide's wallpaper names from a string array resource into one static list shared by
 * all instances. onCreateView then builds a display view and fills it from a background thread.
 * prepareWallpapers swaps the whole list under the list's own lock. The thread runs two context
 * tasks and then, holding the same lock, posts the list's size and its newline-joined names to the
 * view, so a concurrent prepareWallpapers is not seen half done.
 */
package com.parallax.launcher.welcomeguide;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.profileinstaller.ContextRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.parallax.compat.LiveWallpaperDisplayView;
import com.welrovan.parallax.R;


/** Welcome guide page where a first wallpaper is chosen. */
public class WallpaperSelectFragment extends Fragment {
    /**
     * Guarded in this class by synchronizing on the list itself.
     */
    public static final List<String> sChoices = new ArrayList<>();

    /** Loads the wallpaper choices. */
    public static void prepareWallpapers(Context context) {
        List<String> names = Arrays.asList(context.getResources().getStringArray(R.array.guide_wallpapers));
        synchronized (sChoices) {
            sChoices.clear();
            sChoices.addAll(names);
        }
    }

    /** The choices are prepared and the current wallpaper checked in the background; the page then shows them. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LiveWallpaperDisplayView choices = new LiveWallpaperDisplayView(getContext());
        Context context = getContext().getApplicationContext();
        // The two tasks run one after the other on this worker thread, kind 2 first, and both
        // finish before the list is read.
        new Thread(() -> {
            new ContextRunnable(context, 2).run();
            new ContextRunnable(context, 1).run();
            synchronized (sChoices) {
                choices.postResult(sChoices.size(), TextUtils.join("\n", sChoices));
            }
        }).start();
        return choices;
    }
}
