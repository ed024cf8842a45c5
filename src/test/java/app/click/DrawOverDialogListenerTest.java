package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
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
        deny(a);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void listItemRunsTaskWithMode() throws Exception {
        Integer[] mode = new Integer[1];
        AsyncTask<Integer, Void, Void> task = new AsyncTask<Integer, Void, Void>() {
            protected Void doInBackground(Integer... m) {
                mode[0] = m[0];
                return null;
            }
        };
        new DrawOverDialogListener(task, 2).onClick(null, 1);
        until(() -> mode[0] != null);
        assertEquals(2, (int) mode[0]);
    }
}
