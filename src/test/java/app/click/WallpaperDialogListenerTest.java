package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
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
        new android.app.AlertDialog.Builder(a).setPositiveButton(R.string.go_to_set, new WallpaperDialogListener(new SwitchCheckListener(a, 0), 0)).show();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("package:" + a.getPackageName(), next().getDataString());
    }

    @Test
    public void settingsOpensAppDetails() {
        VideoSelectorActivity a = start(VideoSelectorActivity.class);
        a.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next().getAction());
        assertTrue(a.openedSettings);
    }

    void pick() throws Exception {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, 0, 0);
        until(() -> "Could not set the wallpaper".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cropperItemSetsWallpaper() throws Exception {
        content(start(WallpaperCropperActivity.class), 0).performClick();
        pick();
    }

    @Test
    public void setScreenItemExtractsWallpaper() throws Exception {
        start(WallpaperSetActivity.class).findViewById(R.id.wallpaper_set_button).performClick();
        pick();
    }
}
