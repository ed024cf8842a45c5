/*
 * Sends one progress value to the wallpaper set activity's progress bar, and hides the bar when
 * the value is exactly 100.
 */
package app.core.listener;

import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class ProgressUpdateRunnable implements Runnable {
    public final WallpaperSetHolder holder;
    public final int progress;

    public ProgressUpdateRunnable(WallpaperSetHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void run() {
        WallpaperSetActivity activity = this.holder.activity;
        activity.progressBar.setProgress(this.progress);
        // Only exactly 100 hides the bar; any other value, including one above 100, leaves it
        // visible.
        if (this.progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
