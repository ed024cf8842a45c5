package app.livewallpaper;

import java.util.ArrayList;

/**
 * Gets the wallpaper list once it has loaded.
 */
public interface WallpaperListCallback {
    void onListLoaded(ArrayList list);
}
