/*
 * Robolectric tests of dialog listener actions. The go-to-set button, built on a switch listener,
 * opens this app's settings through a package URI. On the video selector, a denied permission's
 * positive button opens the app details and sets openedSettings. The set dialogs on the cropper
 * and on the zip-based set screen put a bitmap on the chosen screen only. pick taps a list item in
 * the latest dialog and polls for a toast.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.*;
import androidx.appcompat.app.AlertDialog;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import rounded.corners.roundcorner.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDialogListenerTest {
    @Test
    public void goToSetOpensOverlaySettings() {
        MainActivity a = start(MainActivity.class);
        // The test builds the dialog itself and wires it straight to the listener, passing 0 for
        // both int arguments.
        new android.app.AlertDialog.Builder(a).setPositiveButton(R.string.go_to_set, new WallpaperDialogListener(new SwitchCheckListener(a, 0), 0)).show();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("package:" + a.getPackageName(), next().getDataString());
    }

    @Test
    public void settingsOpensAppDetails() {
        VideoSelectorActivity a = start(VideoSelectorActivity.class);
        deny(a);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next().getAction());
        assertTrue(a.openedSettings);
    }

    void pick(int item, String toast) throws Exception {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is expected to set the lock screen only and position 0 the home screen only,
        // as the checks in each test show.
        d.getListView().performItemClick(null, item, item);
        // The toast text signals that setting has finished. until waits up to about three seconds
        // for it.
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cropperItemSetsWallpaperOnThatScreen() throws Exception {
        // The cropper gets a file Uri pointing to a freshly written 4x4 PNG.
        WallpaperCropperActivity a = start(WallpaperCropperActivity.class, new Intent().setData(Uri.fromFile(png("w.png"))));
        content(a, 0).performClick();
        pick(1, "Wallpaper set");
        assertNotNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void setScreenItemSetsWallpaperFromItsZip() throws Exception {
        File zip = new File(app().getCacheDir(), "w.zip");
        // The zip holds a single PNG inside a folder, as entry a/w.png.
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            z.putNextEntry(new ZipEntry("a/w.png"));
            png(z);
        }
        WallpaperSetActivity a = start(WallpaperSetActivity.class, new Intent().setData(Uri.fromFile(zip)));
        // The zip is read asynchronously, so the set button is tapped only after zipFile is
        // filled.
        until(() -> a.zipFile != null);
        a.findViewById(R.id.wallpaper_set_button).performClick();
        pick(0, "Wallpaper set");
        assertNotNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
