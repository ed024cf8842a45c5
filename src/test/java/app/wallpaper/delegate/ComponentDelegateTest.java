package app.wallpaper.delegate;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.*;
import com.gallery.imageselector.VideoSelectorActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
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
import org.robolectric.shadows.ShadowToast;
import pool.ArrayPool;
import query.SlotQuery;
import slot.*;

@RunWith(RobolectricTestRunner.class)
public class ComponentDelegateTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final ArrayPool pool = new ArrayPool();

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    @Test
    public void slotsMatchAndDropOwners() {
        ComponentDelegate slots = new ComponentDelegate(2);
        SlotOwner owner = new SlotOwner() {};
        WallpaperSlot a = new WallpaperSlot("k"), b = new WallpaperSlot("k");
        b.tertiary = owner;
        slots.addEntry(a);
        slots.addEntry(b);
        assertSame(b, slots.findMatching(a, new SlotQuery("k")));
        assertNull(slots.findMatching(null, new SlotQuery("x")));
        slots.removeReferencing(owner);
        assertNull(slots.findMatching(a, new SlotQuery("k")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeIconStoreWritesAndReadsPng() throws IOException {
        Context ctx = RuntimeEnvironment.getApplication();
        ComponentDelegate.appContextInstance = null;
        ComponentDelegate.saveBitmap(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), "clock", "big");
        assertEquals(3, ImageIO.read(ComponentDelegate.getChangeIconFile("clock", "clock_big")).getWidth());
        assertNull(ComponentDelegate.getChangeIconFile(null, "x"));
        ctx.getSharedPreferences("change_icon", 0).edit().putString("clock_big", "icon1").commit();
        assertEquals("icon1", ComponentDelegate.getContextInstance(ctx).getStoredIconName("clock", "big"));
    }

    @Test
    public void fragmentNamedInDescription() {
        Fragment2 fragment = new Fragment2();
        assertTrue(new ComponentDelegate(fragment, 10).toString().endsWith("{fragment=" + fragment + "}"));
    }

    @Test
    public void streamRewindsAndReleasesBuffer() throws IOException {
        ComponentDelegate rewinder = new ComponentDelegate(new ByteArrayInputStream(new byte[] {1, 2, 3}), pool);
        InputStream in = (InputStream) rewinder.rewind();
        in.read(new byte[2]);
        assertSame(in, rewinder.rewind());
        assertEquals(1, in.read());
        rewinder.release();
        assertEquals(65536, ((byte[]) pool.get(byte[].class, 1)).length);
    }

    @Test
    public void encoderCopiesStreamToFile() throws IOException {
        File file = tmp.newFile();
        ComponentDelegate encoder = new ComponentDelegate(pool, 0);
        assertTrue(encoder.encode(new ByteArrayInputStream("abc".getBytes()), file, null));
        assertEquals("abc", Files.readString(file.toPath()));
        assertFalse(encoder.encode(new ByteArrayInputStream(new byte[1]), tmp.getRoot(), null));
    }

    @Test
    public void breathLightColourSet() {
        BreathLightSettingActivity a = start(BreathLightSettingActivity.class);
        ImageView swatch = new ImageView(a);
        a.swatchListener(swatch, new int[2], 1).onColorSelected(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) swatch.getDrawable()).getColor());
        assertArrayEquals(new int[] {0, Color.RED}, a.colorPicker.getPanel().colors);
    }

    @Test
    public void previewDownloadProgress() throws IOException {
        PreviewActivity a = start(PreviewActivity.class);
        WallpaperItem item = a.currentItem = new WallpaperItem();
        item.label = "wp";
        item.key = "k";
        File dir = new File(EditInfoActivity.getStorageDir() + "/wp/k");
        dir.mkdirs();
        new File(dir, "1.png").createNewFile();
        a.getSharedPreferences("change_icon", 0).edit().putString("k", "ic").commit();
        a.getSharedPreferences("p_preferences_name", 0).edit().putString("current_wallpaper", "k").commit();
        ArrayList<ArrayList> results = new ArrayList<>();
        a.resultListener = results::add;
        a.downloadCallback.onProgress(40);
        assertEquals("40%", a.progressBar.getText().toString());
        a.downloadCallback.onSuccess(null);
        assertEquals(3, a.progressBar.state);
        assertEquals(1, a.listAdapter.getCount());
        assertEquals(1, results.get(results.size() - 1).size());
        assertTrue(item.pending);
        assertEquals("ic", a.getSharedPreferences("p_preferences_name", 0).getString("current_wallpaper_icon", null));
        a.downloadCallback.onFailure();
        assertEquals(0, a.progressBar.state);
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureEffectIndexSaved() {
        PictureEffectSettingActivity a = start(PictureEffectSettingActivity.class);
        assertTrue(a.effectListener.onValueChanged("3"));
        assertEquals(3, a.getSharedPreferences("picture_effect", 0).getInt("picture_effect", 0));
        assertEquals("3: 0", a.valueView.getText().toString());
    }

    @Test
    public void videosLoadedIntoSelector() throws Exception {
        for (String name : new String[] {"v.mp4", "w.mp4"}) {
            ContentValues v = new ContentValues();
            v.put("_display_name", name);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        VideoSelectorActivity a = start(VideoSelectorActivity.class);
        for (int i = 0; i < 300 && a.list.getChildCount() < 2; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((TextView) a.list.getChildAt(1)).getText().toString().contains("/w-"));
    }

    @Test
    public void changeShowsFirstTab() {
        MineTabActivity a = start(MineTabActivity.class);
        a.pages.setDisplayedChild(1);
        a.changeListener.onComplete();
        assertEquals(0, a.pages.getDisplayedChild());
    }
}
