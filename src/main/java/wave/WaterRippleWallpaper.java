package wave;

import android.content.Context;

/** The water-ripple live wallpaper's state: its images, and whether to load them again. */
public class WaterRippleWallpaper {
    public final Context context;
    public boolean needReload;
    public String backgroundPath;
    public String maskPath;

    public WaterRippleWallpaper(Context context) {
        this.context = context;
    }
}
