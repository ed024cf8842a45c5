/*
 * Lays out saved wallpapers as a grid whose column count comes from a resource integer.
 * WallpaperLocalAdapter is given this view, whose public fields hold the activity, the paths and
 * the placeholder drawable.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.widget.GridView;

import com.welrovan.parallax.R;

import java.util.List;

import app.core.listener.WallpaperLocalAdapter;

/** The grid of the wallpapers saved on this device, after a "choose" cell. */
public class WallpaperLocalView extends GridView {
    public final Activity activity;
    public final List<String> wallpaperPaths;
    public final int placeholder = R.drawable.wallpaper_placeholder;

    public WallpaperLocalView(Activity activity, List<String> wallpaperPaths) {
        super(activity);
        this.activity = activity;
        // The list is stored as passed, not copied, so later caller changes show on the next
        // adapter refresh.
        this.wallpaperPaths = wallpaperPaths;
        setNumColumns(getResources().getInteger(R.integer.theme_gire_wallpaper_column));
        setAdapter(new WallpaperLocalAdapter(this));
    }
}
