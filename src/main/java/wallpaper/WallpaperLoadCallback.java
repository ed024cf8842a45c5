package wallpaper;

import java.util.ArrayList;

/** Told the outcome of loading the wallpaper list: cached data, fresh data or a failure. */
public interface WallpaperLoadCallback {
    void onCacheLoad(ArrayList wallpapers, ArrayList extraItems);

    void onLoadNewUpdate(ArrayList wallpapers, ArrayList extraItems);

    void onLoadFail(Exception e);
}
