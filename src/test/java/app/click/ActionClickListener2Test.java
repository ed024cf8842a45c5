package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.welrovan.parallax.R;
import com.welrovan.sidebar.SidebarContainerView;
import com.welrovan.theme.store.*;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import freestylewidget.FreeStyleWidgetView;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import panel.AppsPanel;
import rounded.corners.roundcorner.MainActivity;
import tools.ToolsPanel;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListener2Test {
    WallpaperCropperActivity host;

    @Before
    public void setUp() {
        host = start(WallpaperCropperActivity.class);
    }

    @Test
    public void closeDismissesRecommendDialog() {
        start(MainActivity.class).findViewById(R.id.corner_recommend).performClick();
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((LinearLayout) shadowOf(d).getView()).getChildAt(1).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void batteryOpensPowerUsage() {
        new SidebarContainerView(host, null).getChildAt(0).performClick();
        Intent i = next();
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", i.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
    }

    void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void paletteCustomOpensPicker() {
        colorprefs.ColorPaletteDialog dialog = new colorprefs.ColorPaletteDialog();
        host.getFragmentManager().beginTransaction().add(dialog, "p").commitNow();
        dialog.selectedColor = Color.RED;
        ((ViewGroup) dialog.getView()).getChildAt(0).performClick();
        dialog.selectedColor = 0;
        positive();
        assertEquals(Color.RED, dialog.selectedColor);
    }

    @Test
    public void liveEffectCustomOpensOpaquePicker() {
        colorpicker.ColorPickerDialog dialog = new colorpicker.ColorPickerDialog();
        host.getFragmentManager().beginTransaction().add(dialog, "p").commitNow();
        dialog.selectedColor = 0x80FF0000;
        ((ViewGroup) dialog.getView()).getChildAt(0).performClick();
        positive();
        assertEquals(0xFFFF0000, dialog.selectedColor);
    }

    @Test
    public void doneReturnsSelectedImages() throws Exception {
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Manifest.permission.READ_MEDIA_IMAGES, "a.jpg", "b.jpg", "c.jpg");
        ImageSelectorActivity a = start(ImageSelectorActivity.class);
        LinearLayout layout = (LinearLayout) content(a, 0);
        until(() -> a.adapter.getCount() == 3);
        ((ListView) layout.getChildAt(1)).performItemClick(null, 2, 2);
        layout.getChildAt(2).performClick();
        assertTrue(a.isFinishing());
        List<String> chosen = shadowOf(a).getResultIntent().getStringArrayListExtra("select_result");
        assertTrue(chosen.size() == 2 && chosen.get(0).contains("/a-") && chosen.get(1).contains("/c-"));
    }

    @Test
    public void backClosesVideoPreview() {
        Activity a = start(VideoPreviewActivity.class);
        content(a, 0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraOpensCamera() {
        new ToolsPanel(host, null).getChildAt(0).performClick();
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", next().getAction());
    }

    @Test
    public void widgetOpensStylePicker() {
        FreeStyleWidgetView view = new FreeStyleWidgetView(host, null);
        view.appWidgetId = 7;
        view.performClick();
        Intent i = next();
        assertEquals(FreeStyleSelectStyleActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(7, i.getIntExtra("appWidgetId", 0));
        assertTrue(i.getBooleanExtra("extra_is_drop_widget", false));
        assertEquals(48, i.getIntExtra("extra_desktop_icon_size", 0));
    }

    View slot(int mode, Object tag) {
        AppsPanel panel = new AppsPanel(host, null);
        panel.mode = mode;
        View item = new View(host);
        item.setId(3);
        item.setTag(tag);
        panel.addView(item);
        item.performClick();
        return item;
    }

    @Test
    public void appSlotLaunchesApp() {
        ComponentName app = new ComponentName("com.a", "com.a.Main");
        slot(1, new ComponentKey(app));
        assertEquals(app, next().getComponent());
    }

    @Test
    public void emptySlotPicksApp() {
        slot(1, null);
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK_ACTIVITY, r.intent.getAction());
        assertEquals(3, r.requestCode);
    }

    @Test
    public void cancelDismissesFilterPopup() {
        NewThemeTabActivity a = start(NewThemeTabActivity.class);
        a.findViewById(R.id.theme_filter).performClick();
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
        assertEquals("Lock screen", d.getListView().getAdapter().getItem(1));
    }

    @Test
    public void backClosesIconShapeSettings() {
        Activity a = start(IconShapeSettingActivity.class);
        content(a, 0).performClick();
        assertTrue(a.isFinishing());
    }
}
