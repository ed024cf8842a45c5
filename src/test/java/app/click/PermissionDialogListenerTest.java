/*
 * Robolectric tests of the positive buttons on permission dialogs. go() taps the latest alert
 * dialog's positive button, runs the looper and returns the next started intent. The tests cover
 * the overlay prompt under a swapped Build.BRAND, the usage-access prompt shown when the
 * usage-stats app op is ignored, and no prompt without that mode. They also cover the image
 * selector's settings button, which sets openedSettings and reloads images once the activity
 * resumes.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.Manifest;
import android.provider.MediaStore;
import android.os.Build;
import android.os.Process;
import com.example.application.usetime.*;
import com.gallery.imageselector.ImageSelectorActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import rounded.corners.roundcorner.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogListenerTest {
    /**
     * Needs an alert dialog to be showing. With none, getLatestAlertDialog gives null and the call
     * fails.
     */
    Intent go() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return next();
    }

    @Test
    public void miuiGoToSetOpensOverlaySettings() {
        String brand = Build.BRAND;
        // BRAND is a static final field, so it is swapped by reflection and restored in finally,
        // so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        try {
            start(MainActivity.class).enableSwitch.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
        assertEquals("Turn on the pop-up window permission of this app to show the rounded corners.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The settings intent must name this app through a package: URI.
        assertEquals("package:" + app().getPackageName(), go().getDataString());
    }

    @Test
    public void usageGoOpensPermissionHelper() {
        // Marks usage-stats access as ignored for this app's uid, so the activity prompts on
        // start.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_IGNORED);
        start(AppStatsApplicationActivity.class);
        Intent i = go();
        assertEquals(PermissionHelperActivity.class.getName(), i.getComponent().getClassName());
        // getFlags must equal exactly NEW_TASK, so any other flag on the intent would fail this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
    }

    @Test
    public void usageGrantedAsksNothing() {
        start(AppStatsApplicationActivity.class);
        // Without the ignored mode set as in the test above, no dialog is expected at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void settingsOpensAppDetailsAndIsCheckedOnReturn() throws Exception {
        // The controller is kept so the activity can later be paused and resumed, as on return
        // from settings.
        ActivityController<ImageSelectorActivity> c = Robolectric.buildActivity(ImageSelectorActivity.class).setup();
        ImageSelectorActivity a = c.get();
        deny(a);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", go().getAction());
        assertTrue(a.openedSettings);
        // Two image rows are inserted and the read permission granted before resuming, so the
        // resume has something to load.
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Manifest.permission.READ_MEDIA_IMAGES, "a.jpg", "b.jpg");
        c.pause().resume();
        // Loading is asynchronous. until polls for both rows, and openedSettings is expected to be
        // cleared by the return.
        until(() -> a.adapter.getCount() == 2);
        assertFalse(a.openedSettings);
    }
}
