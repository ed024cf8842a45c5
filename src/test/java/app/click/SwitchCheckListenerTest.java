/*
 * Robolectric tests of switch toggles. With overlay permission granted, the enable switch turns
 * the corner preference, the overlay and the options area on and then off again. For widget id 2,
 * the widget settings switch writes false under switch_2 in the free_style_widget preferences and
 * hides the first preview child.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.*;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.welrovan.parallax.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import rounded.corners.roundcorner.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SwitchCheckListenerTest {
    @Test
    public void enableSwitchShowsAndHidesCorners() {
        // Granted first, so the click is not diverted to the permission dialog.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity a = start(MainActivity.class);
        a.enableSwitch.performClick();
        assertTrue(prefs().getBoolean("pref_enable_corner", false));
        assertTrue(a.cornerOverlay.isShowing);
        assertTrue(a.findViewById(R.id.corner_options).isEnabled());
        a.enableSwitch.performClick();
        // The default here is true, so the assertion passes only if false was actually written.
        assertFalse(prefs().getBoolean("pref_enable_corner", true));
        assertFalse(a.cornerOverlay.isShowing);
        assertFalse(a.findViewById(R.id.corner_options).isEnabled());
    }

    @Test
    public void widgetSwitchHidesLabels() {
        // The appWidgetId extra decides which key the switch writes: with 2, the key is switch_2.
        FreeStyleSettingActivity a = start(FreeStyleSettingActivity.class, new Intent().putExtra("appWidgetId", 2));
        ((LinearLayout) content(a, 0)).getChildAt(0).performClick();
        assertFalse(app().getSharedPreferences("free_style_widget", 0).getBoolean("switch_2", true));
        assertEquals(View.GONE, a.previewView.getChildAt(0).getVisibility());
    }
}
