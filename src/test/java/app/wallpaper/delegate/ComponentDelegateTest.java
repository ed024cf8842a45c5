/*
 * Tests ComponentDelegate in several roles, each set up by a different constructor, alongside
 * screen tests for icon editing, effect settings, colour picking, wallpaper preview downloads,
 * video selection and the mine tab. Role tests use a shared ArrayPool and a temporary folder.
 * Screen tests start activities with start and feed them results, preferences and media rows
 * through Robolectric shadows. The static application context is cleared before each test.
 */
package app.wallpaper.delegate;

import static app.click.T.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.view.ViewGroup;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.*;
import com.gallery.imageselector.VideoSelectorActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import app.core.listener.ThemeStoreTest;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.theme.store.MineTabActivity;
import fragment.Fragment2;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import javax.imageio.ImageIO;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import util.DialogThemeUtil;
import pool.ArrayPool;
import query.SlotQuery;
import slot.*;

@RunWith(RobolectricTestRunner.class)
public class ComponentDelegateTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Byte-array pool given to the stream and encoder roles, checked afterwards for released
     * buffers.
     */
    final ArrayPool pool = new ArrayPool();

    @Before
    public void setUp() {
        // Clears the cached application context so each test starts without one.
        ComponentDelegate.appContextInstance = null;
    }

    /**
     * Creates, starts and resumes an activity of the given class and returns it.
     */
    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    @Test
    public void slotsMatchAndDropOwners() {
        // A table of capacity 2 holding two slots with the same key, only b tied to an owner.
        ComponentDelegate slots = new ComponentDelegate(2);
        SlotOwner owner = new SlotOwner() {};
        WallpaperSlot a = new WallpaperSlot("k"), b = new WallpaperSlot("k");
        b.tertiary = owner;
        slots.addEntry(a);
        slots.addEntry(b);
        // The match found for a is b, not a itself, and a key nobody holds finds nothing.
        assertSame(b, slots.findMatching(a, new SlotQuery("k")));
        assertNull(slots.findMatching(null, new SlotQuery("x")));
        // Removing the owner's slots drops b, and a still does not match itself.
        slots.removeReferencing(owner);
        assertNull(slots.findMatching(a, new SlotQuery("k")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void croppedIconSavedAndNamed() throws IOException {
        // Native graphics make the saved bitmap a real encoded image that ImageIO can read on the
        // JVM.
        EditInfoActivity e = start(EditInfoActivity.class);
        ShadowActivity s = shadowOf(e);
        ((ViewGroup) ((ViewGroup) e.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The picker answers RESULT_OK (-1) with an empty Uri, after which the screen asks for a
        // crop.
        s.receiveResult(s.getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.EMPTY));
        Intent crop = s.getNextStartedActivityForResult().intent;
        // A cancelled crop (0) must save no icon name.
        s.receiveResult(crop, 0, null);
        assertNull(DialogThemeUtil.loadIconName(e, "launcher"));
        s.receiveResult(crop, -1, new Intent().putExtra("data", Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)));
        String name = DialogThemeUtil.loadIconName(e, "launcher");
        // The file saved under the icon folder keeps the cropped 3 px width.
        assertEquals(3, ImageIO.read(new File(EditInfoActivity.getIconDir(), name)).getWidth());
    }

    @Test
    public void fragmentNamedInDescription() {
        Fragment2 fragment = new Fragment2();
        assertTrue(new ComponentDelegate(fragment, 10).toString().endsWith("{fragment=" + fragment + "}"));
    }

    @Test
    public void streamRewindsAndReleasesBuffer() throws IOException {
        // Wraps a three-byte stream for rewinding, with buffers taken from pool.
        ComponentDelegate rewinder = new ComponentDelegate(new ByteArrayInputStream(new byte[] {1, 2, 3}), pool);
        InputStream in = (InputStream) rewinder.rewind();
        in.read(new byte[2]);
        // A second rewind returns the same stream moved back to its start, so the next byte read
        // is 1 again.
        assertSame(in, rewinder.rewind());
        assertEquals(1, in.read());
        rewinder.release();
        // After release, asking the pool for a 1-byte array yields a 64 KiB one, which is the
        // buffer the rewinder gave back.
        assertEquals(65536, ((byte[]) pool.get(byte[].class, 1)).length);
    }

    @Test
    public void encoderCopiesStreamToFile() throws IOException {
        File file = tmp.newFile();
        ComponentDelegate encoder = new ComponentDelegate(pool, 0);
        // Copying into a file succeeds and returns true; with a directory as target, encode
        // returns false instead of throwing.
        assertTrue(encoder.encode(new ByteArrayInputStream("abc".getBytes()), file, null));
        assertEquals("abc", Files.readString(file.toPath()));
        assertFalse(encoder.encode(new ByteArrayInputStream(new byte[1]), tmp.getRoot(), null));
    }

    @Test
    public void breathLightColourSet() {
        BreathLightSettingActivity a = start(BreathLightSettingActivity.class);
        // The second child beside the panel is the swatch that opens the colour dialog.
        ImageView swatch = (ImageView) ((android.view.ViewGroup) a.colorPicker.getPanel().getParent()).getChildAt(1);
        swatch.performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.SeekBar) d.findViewById(com.welrovan.parallax.R.id.green_bar)).setProgress(0);
        // Setting the green bar to 0 and confirming must make the swatch black and replace only
        // the second of the panel's three colours.
        d.findViewById(com.welrovan.parallax.R.id.color_ok).performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) swatch.getDrawable()).getColor());
        assertArrayEquals(new int[] {Color.RED, Color.BLACK, Color.BLUE}, a.colorPicker.getPanel().colors);
    }

    @Test
    public void previewDownloadsItsItem() throws Exception {
        // An archive named for key k with two empty entries, in the wp folder of the temporary
        // root.
        File zip = tmp.newFolder("wp").toPath().resolve("k.zip").toFile();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(new FileOutputStream(zip))) {
            z.putNextEntry(new java.util.zip.ZipEntry("1.png"));
            z.putNextEntry(new java.util.zip.ZipEntry("2.png"));
        }
        // The wallpaper server setting points at the temporary root, so the preview downloads from
        // the local file.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("wallpaper_server_url", tmp.getRoot().toURI().toString()).commit();
        PreviewActivity a = app.click.T.preview(0);
        a.getSharedPreferences("p_preferences_name", 0).edit().putString("current_wallpaper", "k").commit();
        a.progressBar.performClick();
        // Waits for progress state 3, shown as 100%, after which the list holds both entries and
        // the item is flagged as pending.
        until(() -> a.progressBar.state == 3);
        assertEquals("100%", a.progressBar.getText().toString());
        assertEquals(2, a.listAdapter.getCount());
        assertTrue(a.getSharedPreferences("wallpaper_items", 0).getBoolean("k_pending", false));
        // With the archive deleted, a second download must fail with an error toast and reset the
        // state to 0.
        zip.delete();
        a.progressBar.performClick();
        until(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.progressBar.state);
    }

    @Test
    public void pictureEffectIndexSaved() {
        PictureEffectSettingActivity a = start(PictureEffectSettingActivity.class);
        a.findViewById(com.welrovan.parallax.R.id.picture_effect_text).performClick();
        // Choosing item 3 stores index 3 under picture_effect and sets the value label to 3: 0.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(3, a.getSharedPreferences("picture_effect", 0).getInt("picture_effect", 0));
        assertEquals("3: 0", a.valueView.getText().toString());
    }

    @Test
    public void videosLoadedIntoSelector() throws Exception {
        // Inserts two video rows into the media store; the permission granted below lets the
        // selector query them.
        for (String name : new String[] {"v.mp4", "w.mp4"}) {
            ContentValues v = new ContentValues();
            v.put("_display_name", name);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        VideoSelectorActivity a = start(VideoSelectorActivity.class);
        // Up to 300 rounds of 10 ms for the list to hold both videos; the second row must name w.
        for (int i = 0; i < 300 && a.list.getChildCount() < 2; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((TextView) a.list.getChildAt(1)).getText().toString().contains("/w-"));
    }

    @Test
    public void changeShowsFirstTab() {
        MineTabActivity a = ThemeStoreTest.mine("file:/none/");
        // pick returns the intent started for the chosen Uri; moving to the icon tab before the
        // RESULT_OK shows that the result itself brings back page 0.
        android.content.Intent set = ThemeStoreTest.pick(a, android.net.Uri.EMPTY);
        ThemeStoreTest.iconTab(a);
        org.robolectric.Shadows.shadowOf(a).receiveResult(set, -1, null);
        assertEquals(0, a.pages.getDisplayedChild());
    }
}
