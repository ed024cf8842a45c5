/*
 * Image-load listener for the wallpaper set screen that hides the activity's progress bar once the
 * image is ready; a failed load leaves the bar as it is.
 */
package app.core.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import request.ImageLoadListener;
import target.ImageTarget;

public final class WallpaperPreviewCallback implements ImageLoadListener {
    public final WallpaperSetActivity activity;

    public WallpaperPreviewCallback(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(ImageTarget target) {
    }

    @Override
    public final void onResourceReady(Object obj, ImageTarget target) {
        Drawable drawable = (Drawable) obj;
        activity.progressBar.setVisibility(View.GONE);
    }
}
