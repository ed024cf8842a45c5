/*
 * Robolectric tests that send broadcasts scoped to the app and check that each receiver reacts:
 * the corner switch follows its stored preference, the water-ripple wallpaper reloads its paths,
 * and the free-style widget screen reloads only for its own widget id.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import rounded.corners.roundcorner.MainActivity;
import wave.WaterRippleWallpaper;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;

@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {
    void send(Intent intent) {
        // Each broadcast is limited to the app's package and followed by idle, before the caller's
        // assertions run.
        app().sendBroadcast(intent.setPackage(app().getPackageName()));
        idle();
    }

    @Test
    public void enableCornerSyncsSwitch() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity a = start(MainActivity.class);
        prefs().edit().putBoolean("pref_enable_corner", true).commit();
        send(new Intent(app().getPackageName() + ".action_enable_corner"));
        assertTrue(a.enableSwitch.isChecked());
    }

    @Test
    public void waveChangeReloadsPaths() {
        // Creating the service and its engine builds the WaterRippleWallpaper, whose constructor
        // registers the receiver for the change action.
        WaterRippleWallpaper w = ((XperiaZ01WallpaperServices.WaveEngine) org.robolectric.Robolectric.buildService(XperiaZ01WallpaperServices.class).create().get().onCreateEngine()).wave;
        app().getSharedPreferences("live_wallpaper_shared_preferences", 0).edit().putString("water_ripple_wallpaper_background_path", "/b").commit();
        send(new Intent("action_change_wave_wallpaper"));
        assertTrue(w.needReload);
        assertEquals("/b", w.backgroundPath);
        // Only the background path was stored, so the mask path is read back as the empty string
        // and not as null.
        assertEquals("", w.maskPath);
    }

    View label(int id) {
        FreeStyleSettingActivity a = start(FreeStyleSettingActivity.class, new Intent().putExtra("appWidgetId", 4));
        // The switch for widget 4 is turned off after the activity starts, and the create
        // broadcast then carries the given id; only id 4 should make the screen reload and hide
        // the label.
        app().getSharedPreferences("free_style_widget", 0).edit().putBoolean("switch_4", false).commit();
        send(new Intent("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE").putExtra("appWidgetId", id));
        return a.previewView.getChildAt(0);
    }

    @Test
    public void widgetCreateReloadsItsWidget() {
        assertEquals(View.GONE, label(4).getVisibility());
    }

    @Test
    public void widgetCreateForOtherIdIsIgnored() {
        assertEquals(View.VISIBLE, label(5).getVisibility());
    }
}
