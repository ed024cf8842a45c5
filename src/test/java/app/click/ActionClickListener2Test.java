/*
 * Robolectric tests that click views on several screens and check the outcome: a dialog or popup
 * is dismissed, an activity finishes, an intent starts with the expected action, flags and extras,
 * a picked color is stored, or a result comes back. Each test starts the screen it needs through
 * the statically imported helpers. setUp starts a WallpaperCropperActivity before every test.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.welrovan.parallax.R;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.welrovan.theme.store.*;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import rounded.corners.roundcorner.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListener2Test {
    WallpaperCropperActivity host;

    @Before
    public void setUp() {
        // A new host is started before each test; setWallpaperAsksWhichScreen is the only test
        // that clicks on it.
        host = start(WallpaperCropperActivity.class);
    }

    @Test
    public void closeDismissesRecommendDialog() {
        start(MainActivity.class).findViewById(R.id.corner_recommend).performClick();
        // The second child of the dialog's own layout is treated as its close control, and
        // clicking it must dismiss the dialog.
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((LinearLayout) shadowOf(d).getView()).getChildAt(1).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void batteryOpensPowerUsage() {
        ((ViewGroup) start(ParallaxWallpaperActivity.class).findViewById(R.id.sidebar)).getChildAt(0).performClick();
        Intent i = next();
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", i.getAction());
        // assertEquals requires the flags to be exactly FLAG_ACTIVITY_NEW_TASK, so any added flag
        // fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
    }

    /**
     * Clicks the positive button of the newest appcompat dialog, then calls idle before the caller
     * makes its assertions.
     */
    void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void liveEffectColourPicked() {
        com.liveeffectlib.rgbLight.RGBLightSettingActivity a = start(com.liveeffectlib.rgbLight.RGBLightSettingActivity.class);
        a.findViewById(R.id.rgb_light_color).performClick();
        idle();
        ((ViewGroup) a.getFragmentManager().findFragmentByTag("rgb_light_color").getView()).getChildAt(0).performClick();
        ((com.liveeffectlib.colorpicker.ColorPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.color_picker_view)).setColor(Color.RED, true);
        // The picker view was set to RED just before, so confirming it must leave RED in the
        // activity's colorValue.
        positive();
        assertEquals(Color.RED, a.colorValue);
    }

    @Test
    public void doneReturnsSelectedImages() throws Exception {
        // Three images, a.jpg, b.jpg and c.jpg, are made available together with the image read
        // permission before the selector opens.
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Manifest.permission.READ_MEDIA_IMAGES, "a.jpg", "b.jpg", "c.jpg");
        ImageSelectorActivity a = start(ImageSelectorActivity.class);
        LinearLayout layout = (LinearLayout) content(a, 0);
        // The clicks wait until the adapter holds all three images.
        until(() -> a.adapter.getCount() == 3);
        ((ListView) layout.getChildAt(1)).performItemClick(null, 2, 2);
        // Only position 2 is clicked here, but the expected result holds two paths, a then c, and
        // the activity must finish after the third child of the layout is clicked.
        layout.getChildAt(2).performClick();
        assertTrue(a.isFinishing());
        List<String> chosen = shadowOf(a).getResultIntent().getStringArrayListExtra("select_result");
        assertTrue(chosen.size() == 2 && chosen.get(0).contains("/a-") && chosen.get(1).contains("/c-"));
    }

    @Test
    public void backClosesVideoPreview() {
        Activity a = start(VideoPreviewActivity.class);
        content(a, 1).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraOpensCamera() {
        ((ViewGroup) start(ParallaxWallpaperActivity.class).findViewById(R.id.tools_panel)).getChildAt(0).performClick();
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", next().getAction());
    }

    @Test
    public void widgetOpensStylePicker() {
        // The widget id 7 passed in must come back on the style picker intent, together with the
        // drop flag and an icon size of 48.
        start(FreeStyleSettingActivity.class, new Intent().putExtra("appWidgetId", 7)).previewView.performClick();
        Intent i = next();
        assertEquals(FreeStyleSelectStyleActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(7, i.getIntExtra("appWidgetId", 0));
        assertTrue(i.getBooleanExtra("extra_is_drop_widget", false));
        assertEquals(48, i.getIntExtra("extra_desktop_icon_size", 0));
    }

    @Test
    public void emptySlotPicksAppThenLaunchesIt() {
        ParallaxWallpaperActivity a = start(ParallaxWallpaperActivity.class);
        a.findViewById(R.id.apps_slot).performClick();
        // The first click on the empty slot must start a pick-activity request whose request code
        // is the slot's own view id.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK_ACTIVITY, r.intent.getAction());
        assertEquals(R.id.apps_slot, r.requestCode);
        ComponentName app = new ComponentName("com.a", "com.a.Main");
        // receiveResult returns the chosen component as if the user had picked it, so the slot now
        // holds com.a/com.a.Main.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setComponent(app));
        a.findViewById(R.id.apps_slot).performClick();
        // Once filled, the same slot launches the stored component instead of asking again.
        assertEquals(app, next().getComponent());
    }

    @Test
    public void cancelDismissesFilterPopup() {
        NewThemeTabActivity a = start(NewThemeTabActivity.class);
        a.findViewById(R.id.theme_filter).performClick();
        // The popup is read from the application shadow, because the filter click shows it as a
        // PopupWindow and not as a dialog.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_filter_bottom_cancel).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void setWallpaperAsksWhichScreen() {
        content(host, 0).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(3, d.getListView().getAdapter().getCount());
        // Index 1 is the second of the three screen choices.
        assertEquals("Lock screen", d.getListView().getAdapter().getItem(1));
    }

    @Test
    public void backClosesIconShapeSettings() {
        Activity a = start(IconShapeSettingActivity.class);
        content(a, 0).performClick();
        assertTrue(a.isFinishing());
    }
}
