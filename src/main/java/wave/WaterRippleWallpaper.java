package wave;

import android.content.Context;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import app.click.ActionReceiver;

/** The water-ripple live wallpaper's state: its images, and whether to load them again. */
public class WaterRippleWallpaper {
    public final Context context;
    public boolean needReload;
    public String backgroundPath;
    public String maskPath;

    public WaterRippleWallpaper(Context context) {
        this.context = context;
        ContextCompat.registerReceiver(context, new ActionReceiver(this, 2), new IntentFilter("action_change_wave_wallpaper"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
