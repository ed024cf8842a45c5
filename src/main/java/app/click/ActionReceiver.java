/*
 * Handles broadcasts for one of several targets, chosen by kind, and acts only when the intent's
 * action matches the one that kind expects. Kind 0 refreshes a main screen switch from the stored
 * corner preference. Kind 2 marks a ripple wallpaper for reload and stores its new paths. Any kind
 * other than 0 to 2 reloads a free style widget when the broadcast names its id.
 */
package app.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.parallax.compat.ParallaxWallpaperActivity;

import rounded.corners.roundcorner.MainActivity;

import freestylewidget.FreeStyleWidgetView;
import wave.WaterRippleWallpaper;

public final class ActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ActionReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // A null action is ignored. The expected action is prefixed with the activity's
                // package name, so a broadcast built for another package name does not match.
                if (intent.getAction() != null) {
                    String action = intent.getAction();
                    MainActivity mainActivity = (MainActivity) this.target;
                    if (action.equals(mainActivity.getPackageName() + ".action_enable_corner")) {
                        // Reads the stored flag rather than an intent extra, and falls back to
                        // false when the key is missing.
                        mainActivity.enableSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_corner", false));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (TextUtils.equals(intent.getAction(), "action_show_rate_dialog")) {
                    ((ParallaxWallpaperActivity) this.target).getClass();
                    return;
                }
                return;
            case 2:
                String action = intent.getAction();
                if (action != null && action.equals("action_change_wave_wallpaper")) {
                    WaterRippleWallpaper rippleWallpaper = (WaterRippleWallpaper) this.target;
                    // The receiver only sets the flag and both paths; it starts no reload itself.
                    rippleWallpaper.needReload = true;
                    // The file is reread to pick up writes from another process. Missing paths
                    // become "".
                    rippleWallpaper.backgroundPath = rippleWallpaper.context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).getString("water_ripple_wallpaper_background_path", "");
                    rippleWallpaper.maskPath = rippleWallpaper.context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).getString("water_ripple_wallpaper_mask_path", "");
                    return;
                }
                return;
            default:
                if (TextUtils.equals(intent.getAction(), "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                    FreeStyleWidgetView widgetView = (FreeStyleWidgetView) this.target;
                    // An intent without the id extra defaults to this widget's own id and so
                    // matches; one carrying a different id is ignored.
                    if (intent.getIntExtra("appWidgetId", widgetView.appWidgetId) == widgetView.appWidgetId) {
                        widgetView.reloadWidget(widgetView.appWidgetId);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
