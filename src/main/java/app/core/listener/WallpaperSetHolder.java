/*
 * Holds the wallpaper set activity so that ProgressUpdateRunnable can reach its progress bar.
 */
package app.core.listener;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperSetHolder {
    public final WallpaperSetActivity activity;

    public WallpaperSetHolder(WallpaperSetActivity activity) {
        this.activity = activity;
    }
}
