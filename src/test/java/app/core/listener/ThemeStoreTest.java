/*
 * Drives the theme store's Mine screen, its local wallpaper tab, the wallpaper set screen and the
 * icon-pack page under Robolectric, with every store path rooted in a temporary folder. Tests
 * build a wallpaper.json from the store and live arrays and serve it from a temp folder named by
 * the theme_server_url preference. They then tap grid cells and read the started intents,
 * broadcasts and preferences that result. Some files a tap needs are written after the grid loads
 * but before the tap. Background work is awaited with until, which also drains the main looper.
 */
package app.core.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import model.*;
import org.json.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    /**
     * Live wallpaper folder under the store root; live entries use it either bare, as a relative
     * path, or prefixed with the root, as an absolute one (see lw).
     */
    static final String REL = ".ThemePlay/wallpaper/LiveWallpaper/";
    /**
     * KINDS and SERVICES are read in step: the kind at index i must start a service whose class
     * name, after the livewallpaper package prefix, begins with SERVICES[i]; for example index 4,
     * xperiaz01, expects wavez.XperiaZ01.
     */
    static final String[] KINDS = {"gradient", "bezier_clock", "hypnotic_clock", "particle", "xperiaz01", "xperiaz02", "xperiaz03", "space"};
    static final String[] SERVICES = {"gradient.", "bezierclock.", "hypnoclock.", "particle.", "wavez.XperiaZ01", "wavez.XperiaZ02", "wavez.XperiaZ03", "space."};
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    MineTabActivity activity;
    MineWallpaperView view;
    /**
     * Absolute live wallpaper folder, the root plus "/" plus REL, set in setUp.
     */
    String lw;

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * round so posted results land; fails if done is still false after the last round.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Encodes a black w by h RGB image as PNG bytes, so decoders get a real image.
     */
    static byte[] png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Makes a one-byte file at lw plus name; only the file's existence matters to the taps that
     * follow.
     */
    File touch(String name) throws Exception {
        return write(new File(lw + name), new byte[1]);
    }

    /**
     * Creates missing parent folders first, since Files.write throws when the parent folder does
     * not exist.
     */
    static File write(File file, byte[] data) throws Exception {
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), data).toFile();
    }

    @Before
    public void setUp() {
        // Points the store root at the temporary folder before any screen opens, so every path
        // under .ThemePlay resolves inside it.
        KKStoreTabHostActivity.rootPath = tmp.getRoot().getPath();
        lw = KKStoreTabHostActivity.rootPath + "/" + REL;
        // The default screen gets a server setting naming a folder that is never created.
        activity = mine("file:/none/");
    }

    /** Opens the Mine screen with the theme server setting at server. */
    public static MineTabActivity mine(String server) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("theme_server_url", server).commit();
        return Robolectric.buildActivity(MineTabActivity.class).setup().get();
    }

    /** Serves json as wallpaper.json from a folder behind the setting; the Mine screen's grid once loaded. */
    public static MineWallpaperView grid(String json) throws Exception {
        File dir = Files.createTempDirectory("store").toFile();
        write(new File(dir, "wallpaper.json"), json.getBytes());
        // The first page of the Mine screen is the wallpaper grid; the folder's URI string becomes
        // the server setting.
        MineWallpaperView grid = (MineWallpaperView) mine(dir.toURI() + "").pages.getChildAt(0);
        // Cell 0 is the picker cell, so a count above 1 means at least one entry from the JSON has
        // loaded.
        until(() -> grid.getCount() > 1);
        return grid;
    }

    /** Taps the picker cell and picks uri: the set screen's intent. */
    public static Intent pick(MineTabActivity a, Uri uri) {
        ShadowActivity s = shadowOf(a);
        ((MineWallpaperView) a.pages.getChildAt(0)).performItemClick(null, 0, 0);
        // Answers the picker request with RESULT_OK (-1) and uri as data; the screen then starts
        // the set screen for result, which is read next.
        s.receiveResult(s.getNextStartedActivityForResult().intent, -1, new Intent().setData(uri));
        return s.getNextStartedActivityForResult().intent;
    }

    /**
     * Entries for the "wallpapers" and "live" keys of the served JSON; grid positions run picker
     * first, then store entries in order, then live entries.
     */
    JSONArray store = new JSONArray(), live = new JSONArray();

    void store(String type, String name) throws Exception {
        store.put(new JSONObject().put("type", type).put("name", name));
    }

    JSONObject live(String type, String background) throws Exception {
        // name repeats type, and background may be absolute, relative or null; org.json removes a
        // key that is put with null.
        JSONObject item = new JSONObject().put("type", type).put("name", type).put("backgroundPath", background);
        live.put(item);
        return item;
    }

    void open() throws Exception {
        view = grid(new JSONObject().put("wallpapers", store).put("live", live).toString());
        activity = (MineTabActivity) view.activity;
    }

    /**
     * Returns null when the tap starts no activity, which rippleAndVideo relies on.
     */
    Intent click(int position) {
        view.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    String service(int position) {
        // Reads the component passed under the live wallpaper chooser's extra and keeps only the
        // class name after the livewallpaper package.
        ComponentName c = click(position).getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        return c.getClassName().replace("com.welrovan.theme.store.livewallpaper.", "");
    }

    String pref(String key) {
        // Mode 0 is MODE_PRIVATE; a missing key reads as null.
        return activity.getSharedPreferences("live_wallpaper_shared_preferences", 0).getString(key, null);
    }

    /**
     * Background files for every kind and space.zip are written after the grid has loaded but
     * before the taps, then each kind is checked at position first + i.
     */
    void assertServices(int first) throws Exception {
        for (String kind : KINDS) touch(kind + "/background.jpg");
        touch("space.zip");
        for (int i = 0; i < KINDS.length; i++) assertTrue(service(first + i).startsWith(SERVICES[i]));
    }

    @Test
    public void pickerThenNormal() throws Exception {
        // Only a.jpg exists on disk, so position 2 (picker 0, b 1, a 2) must resolve to this full
        // path.
        File full = write(new File(tmp.getRoot(), ".ThemePlay/wallpaper/a.jpg"), new byte[1]);
        store("normal", "b");
        store("normal", "a");
        open();
        assertEquals("a", view.getItemAtPosition(2));
        // Uri.EMPTY passed through the picker must reach the set screen unchanged.
        Intent picked = pick(activity, Uri.EMPTY);
        assertEquals(WallpaperSetActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals(Uri.EMPTY, picked.getData());
        view.performItemClick(null, 2, 2);
        Intent set = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(full.getPath(), set.getData().getPath());
    }

    @Test
    public void storeKindsStartServices() throws Exception {
        for (String kind : KINDS) store(kind, kind);
        open();
        // There are no live entries, so store kinds start at position 1, right after the picker.
        assertServices(1);
    }

    @Test
    public void liveKindsFollowStoreItems() throws Exception {
        store("normal", "a");
        // Clock kinds get absolute background paths and the rest relative ones, so both forms must
        // resolve to the files assertServices writes.
        for (String kind : KINDS) live(kind, (kind.endsWith("clock") ? lw : REL) + kind + "/background.jpg");
        // Index 7 is space, whose entry also names the zip and the folder it unpacks into.
        live.getJSONObject(7).put("zipPath", lw + "space.zip").put("folderPath", lw + "space");
        open();
        // Position 1 is store item a, so live entries start at 2.
        assertServices(2);
        // Tapping the particle entry also stores its name in the live wallpaper preferences.
        assertEquals("particle", pref("particle_name"));
    }

    @Test
    public void rippleAndVideo() throws Exception {
        touch("r/background.png");
        touch("r/mask.png");
        touch("v.mp4");
        store("type_water_ripple_wallpaper", "r");
        store("type_video_wallpaper", "v");
        // Positions: 1 store ripple, 2 store video, 3 live ripple, 4 live video with no background
        // and a video URL.
        live("type_water_ripple_wallpaper", REL + "r/background.png").put("maskPath", REL + "r/mask.png");
        live("type_video_wallpaper", null).put("videoUrl", "u");
        open();
        // Ripple taps start no activity; they store the mask path and send one broadcast each, so
        // taps 1 and 3 together leave two broadcasts.
        assertNull(click(1));
        assertEquals(REL + "r/mask.png", pref("water_ripple_wallpaper_mask_path"));
        assertNull(click(3));
        assertEquals(2, shadowOf(activity.getApplication()).getBroadcastIntents().size());
        assertEquals("videowallpaper.VideoWallpaperService", service(2));
        // The live video tap opens a preview carrying the URL and index 1, matching the entry's
        // place in the live array (ripple 0, video 1).
        Intent preview = click(4);
        assertEquals("u", preview.getStringExtra("video_url"));
        assertEquals(1, preview.getIntExtra("index", -1));
    }

    @Test
    public void localTabShowsSavedWallpapers() throws Exception {
        write(new File(tmp.getRoot(), ".ThemePlay/wallpaper/a.png"), png(60, 60));
        write(new File(tmp.getRoot(), ".ThemePlay/wallpaper/b.png"), png(60, 60));
        GridView grid = (GridView) Robolectric.buildActivity(WallpaperTabActivity.class).setup().get().pages.getChildAt(0);
        WallpaperLocalAdapter adapter = (WallpaperLocalAdapter) grid.getAdapter();
        // One choose cell plus one cell per saved image; tags are file names without extension,
        // compared as a set because their order is not fixed here.
        assertEquals(3, grid.getChildCount());
        assertEquals(R.id.local_wallpaper_choose_item, grid.getChildAt(0).getId());
        assertEquals(java.util.Set.of("a", "b"), java.util.Set.of(grid.getChildAt(1).getTag(), grid.getChildAt(2).getTag()));
        ImageView thumb = grid.getChildAt(1).findViewById(R.id.wallpaperitem);
        // Thumbnails load in the background; the decoded bitmap is scaled to the adapter's item
        // width.
        until(() -> thumb.getDrawable() instanceof BitmapDrawable);
        assertEquals(adapter.itemWidth, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void setScreenProgressThenPreview() throws Exception {
        Uri uri = Uri.fromFile(write(new File(tmp.getRoot(), "w.png"), png(40, 30)));
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, new Intent().setData(uri)).setup().get();
        ImageView preview = set.findViewById(R.id.wallpaper_preview);
        // Once the 40 by 30 image is shown, loading must have reached 100 and the bar must be
        // hidden.
        until(() -> preview.getDrawable() != null);
        assertEquals(100, set.progressBar.getProgress());
        assertEquals(View.GONE, set.progressBar.getVisibility());
    }

    @Test
    public void setScreenCopiesStreamedPickWholeOrTells() throws Exception {
        // A streamed pick must be copied in full: the copy's length must equal the 20000 bytes
        // given.
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, pick(activity, app.click.T.content(new byte[20000]))).setup().get();
        until(() -> set.zipFile != null);
        assertEquals(20000, set.zipFile.length());
        // An unreadable content URI must raise the toast and leave zipFile null.
        WallpaperSetActivity bad = Robolectric.buildActivity(WallpaperSetActivity.class, pick(activity, Uri.parse("content://none/1"))).setup().get();
        until(() -> "Could not read the wallpaper".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(bad.zipFile);
    }

    /** Installs a theme package that the Mine screen's scan finds. */
    public static void theme(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.nonLocalizedLabel = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), info);
    }

    /** Taps the screen's icon-pack tab: the page shown. */
    public static MineIconPackView iconTab(MineTabActivity a) {
        ((ViewGroup) ((ViewGroup) a.pages.getParent()).getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second child of the tab strip that sits above pages switches the flipper;
        // the page then shown is the icon-pack list.
        return (MineIconPackView) a.pages.getCurrentView();
    }

    /** The icon-pack page once it lists the app's own theme, a and b. */
    MineIconPackView packs() throws Exception {
        theme("a");
        theme("b");
        activity = mine("file:/none/");
        MineIconPackView packs = iconTab(activity);
        // Three rows: the app's own theme at 0, then a and b.
        until(() -> packs.getCount() == 3);
        return packs;
    }

    void choose(MineIconPackView packs, int row, int action) {
        // Tapping a row opens a dialog of actions; clicking its list item at index action and then
        // idling runs it (0 applies and 1 uninstalls in the tests below).
        packs.performItemClick(null, row, row);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, action, action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyBroadcastsAndIsKept() throws Exception {
        MineIconPackView view = packs();
        // The app's own theme starts as the applied one.
        assertEquals(0, view.getCheckedItemPosition());
        choose(view, 2, 0);
        Intent sent = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(activity.getPackageName() + ".ACTION_APPLY_THEME", sent.getAction());
        assertEquals("b", sent.getStringExtra("EXTRA_THEME_PKG"));
        assertEquals(2, view.getCheckedItemPosition());
        // A fresh screen built again by packs still checks b, so the choice outlives the activity.
        assertEquals(2, packs().getCheckedItemPosition());
    }

    @Test
    public void uninstallAppliedFallsBack() throws Exception {
        MineIconPackView view = packs();
        choose(view, 1, 0);
        // Uninstalling the applied pack a opens the uninstall screen for package:a and moves the
        // check back to the app's own theme at 0.
        choose(view, 1, 1);
        assertEquals("package:a", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(0, view.getCheckedItemPosition());
    }

    @Test
    public void likeThenUnlike() throws Exception {
        View row = app.click.TaggedClickListenerTest.themeRows(tmp.getRoot()).getChildAt(1);
        ImageView icon = row.findViewById(R.id.like_icon);
        TextView count = row.findViewById(R.id.like_count);
        // Each tap toggles the like: the count goes from 0 to 1 with the selected heart, then back
        // to 0.
        icon.performClick();
        assertEquals("1", count.getText().toString());
        assertEquals(R.drawable.ic_love_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals("0", count.getText().toString());
    }
}
