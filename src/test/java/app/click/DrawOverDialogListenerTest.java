/*
 * Robolectric tests of dialog buttons and list items in the permission and wallpaper flows.
 * Without overlay permission, the enable switch stays off and shows an explanation whose positive
 * button opens overlay settings. A denied permission on the image selector shows a dialog whose
 * negative button finishes the activity. The wallpaper picker's list dialog sets only the
 * lock-screen wallpaper for its second item. Each step idles the main looper or polls with until,
 * so posted work runs before the checks.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.WallpaperManager;
import android.view.ViewGroup;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import rounded.corners.roundcorner.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawOverDialogListenerTest {
    @Test
    public void goToSetOpensOverlaySettings() {
        MainActivity a = start(MainActivity.class);
        // No overlay permission is set in this test, so the click is expected to be refused: the
        // switch stays unchecked and the preference stays false.
        a.enableSwitch.performClick();
        assertFalse(a.enableSwitch.isChecked());
        assertFalse(prefs().getBoolean("pref_enable_corner", false));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow this app to draw over other apps to show the rounded corners.", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", next().getAction());
        assertFalse(d.isShowing());
    }

    @Test
    public void cancelClosesImageSelector() {
        ImageSelectorActivity a = start(ImageSelectorActivity.class);
        // deny answers the permission request that the activity made during setup with a denial,
        // which brings up the dialog used below.
        deny(a);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickerListItemSetsWallpaperInThatMode() throws Exception {
        WallpaperPickerActivity a = start(WallpaperPickerActivity.class);
        pick(a, picture());
        ((ViewGroup) content(a, 0)).getChildAt(2).performClick();
        // Position 1 is expected to set the lock screen only, as the two bitmap checks below
        // confirm.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // The result is awaited by polling for the toast, for up to about three seconds, instead
        // of idling once.
        until(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
