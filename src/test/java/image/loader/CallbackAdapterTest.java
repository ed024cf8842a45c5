/*
 * Robolectric and plain tests for the main wallpaper screen's list loading, several editor and
 * settings screens, app selection, billing results, and CallbackAdapter, whose constructor
 * argument picks what it wraps: a header reader over a stream, a pool, a route set or a
 * single-owner stream holder. setUp clears static caches and the stored preferences reference,
 * then starts the main activity, so each test begins from the same state. until polls for up to
 * about 3 seconds, idling the main looper between checks.
 */
package image.loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.ViewGroup;
import com.android.billingclient.api.ProxyBillingActivityV2;
import billing.BillingManager;
import app.tasks.TaskRunnable;
import bitmap.EndOfFileException;
import cache.WriteLock;
import com.android.billingclient.api.BillingClient;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.gif.GifItem;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import android.preference.PreferenceManager;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;
import stream.StreamHolder;
import wallpaper.LiveWallpaperSetter;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    ParallaxWallpaperActivity main;

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static WallpaperItem item(String name, boolean prime) {
        WallpaperItem i = new WallpaperItem();
        i.name = name;
        i.isPrime = prime;
        return i;
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() {
        // Static fields outlive a test in the same JVM, so clearing them keeps one test's
        // wallpapers and preferences out of the next.
        LiveWallpaperSetter.preferences = null;
        SearchActivity.allItems.clear();
        ParallaxWallpaperActivity.wallpapers.clear();
        main = start(ParallaxWallpaperActivity.class);
    }

    @Test
    public void wallpaperListLoadsCacheThenServer() throws Exception {
        // The server list has three wallpapers, a and c marked prime, plus one extra entry.
        String json = "{\"wallpapers\":[{\"name\":\"a\",\"prime\":true},{\"name\":\"b\"},{\"name\":\"c\",\"prime\":true}],\"extras\":[\"x\"]}";
        // A cached file with the single wallpaper o is written before the second activity starts,
        // so the screen can show it before the server answers.
        main.openFileOutput("wallpapers.json", 0).write("{\"wallpapers\":[{\"name\":\"o\"}]}".getBytes());
        // The server holds its answer until the test has seen the cached one-item list
        // (previewPage count 1); without the latch the server data could replace it first.
        CountDownLatch cacheShown = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            try {
                cacheShown.await();
            } catch (InterruptedException e) {
            }
            x.sendResponseHeaders(200, json.length());
            x.getResponseBody().write(json.getBytes());
            x.close();
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("wallpaper_list_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        ParallaxWallpaperActivity a = start(ParallaxWallpaperActivity.class);
        until(() -> a.previewPage.getCount() == 1);
        cacheShown.countDown();
        until(() -> a.wallpaperPage.getChildCount() == 3);
        assertEquals("b", ((android.widget.TextView) a.wallpaperPage.getChildAt(1)).getText());
        server.stop(0);
        // Prime names are stored each followed by ';', so a and c give "a;c;"; the load ends in
        // state 2 and the cache file is replaced by the server's JSON.
        assertEquals("a;c;", a.getSharedPreferences("p_preferences_name", 0).getString("mine_prime_wallpapers", null));
        assertEquals(2, a.wallpaperPage.loadState);
        assertEquals(json, common.Utils.readText(new File(a.getFilesDir(), "wallpapers.json")));
    }

    @Test
    public void failedLoadShowsFailure() throws Exception {
        // The activity from setUp has no list URL set by this test, and its load must reach state
        // 1.
        until(() -> main.wallpaperPage.loadState == 1);
    }

    @Test
    public void storeWallpapersReachMineView() throws Exception {
        MineWallpaperView view = app.core.listener.ThemeStoreTest.grid("{wallpapers:[{type:normal,name:a},{type:gradient,name:g}],live:[]}");
        // The count is one more than the two wallpapers, and "a" sits at position 1, so position 0
        // holds something else.
        assertEquals(3, view.getCount());
        assertEquals("a", view.getItemAtPosition(1));
        assertEquals("gradient", ((app.core.listener.StoreWallpaperItem) view.wallpaperItems.get(1)).type);
    }

    @Test
    public void pickedImagesJoinTheEffects() {
        EditActivity a = start(EditActivity.class);
        ShadowActivity s = shadowOf(a);
        // The first pick is canceled (code 0) and leaves changed false; each OK pick sets it and
        // adds a GifItem, so two items end up applied, the last one with uris[2].
        Uri[] uris = {null, Uri.parse("content://media/1"), Uri.parse("content://media/2")};
        for (Uri uri : uris) {
            ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).performClick();
            s.receiveResult(s.getNextStartedActivityForResult().intent, uri == null ? 0 : -1, new Intent().setData(uri));
            assertEquals(uri != null, a.changed);
        }
        assertEquals(2, a.appliedItems.size());
        assertEquals(uris[2], ((GifItem) a.appliedItems.get(1)).uri);
    }

    @Test
    public void pictureEffectStrengthIsSaved() {
        PictureEffectSettingActivity a = start(PictureEffectSettingActivity.class);
        ((android.widget.SeekBar) a.findViewById(com.welrovan.parallax.R.id.picture_effect_strength)).setProgress(40);
        // Setting the progress saves it at once, and the label shows "0: 40".
        assertEquals(40, a.getSharedPreferences("picture_effect", 0).getInt("picture_effect_progress", 0));
        assertEquals("0: 40", a.valueView.getText().toString());
    }

    @Test
    public void tappedAppsCountInTitle() {
        app.click.T.launchers("Mail", "Maps");
        SelectAppsActivity a = start(SelectAppsActivity.class);
        ArrayList<android.view.View> rows = new ArrayList<>();
        // Both app rows contain "Ma" and the title does not, so rows holds just Mail and Maps in
        // order.
        a.titleView.getRootView().findViewsWithText(rows, "Ma", 1);
        assertEquals("Select apps (0/3)", a.titleView.getText().toString());
        // Clicking row 0 twice deselects it again, leaving only Maps selected, hence 1/3.
        for (int i : new int[] {0, 1, 0}) {
            rows.get(i).performClick();
        }
        assertEquals("Select apps (1/3)", a.titleView.getText().toString());
        assertEquals("Maps", ((android.widget.TextView) rows.get(1)).getText().toString());
    }

    @Test
    public void unpaidBillingResultClearsPurchases() {
        BillingManager helper = new BillingManager();
        helper.billingClient = new BillingClient();
        helper.purchases.add("old");
        new TaskRunnable(helper, 5).run();
        assertTrue(helper.purchases.isEmpty());
        assertFalse(helper.paid);
    }

    @Test
    public void headerReaderOverBytes() throws IOException {
        // skip() always returns 0, so the reader has to read bytes to skip them. Trace: 0x12 0x34
        // give 0x1234 big-endian; 0xff reads as 255 unsigned; skip(-1) gives 0; skip(2) consumes 1
        // and 2; readFully for 4 finds only 3, 4, 5 and returns 3; then skip(3) at the end gives 0
        // and further reads throw EndOfFileException.
        InputStream in = new FilterInputStream(new ByteArrayInputStream(new byte[] {0x12, 0x34, (byte) 0xff, 1, 2, 3, 4, 5})) {
            @Override
            public long skip(long n) {
                return 0;
            }
        };
        CallbackAdapter r = new CallbackAdapter(in, 0);
        byte[] b = new byte[4];
        assertEquals(0x1234, r.getUInt16());
        assertEquals(255, r.getUInt8());
        assertEquals(0, r.skip(-1));
        assertEquals(2, r.skip(2));
        assertEquals(3, r.readFully(b, 4));
        assertEquals(3, b[0]);
        assertEquals(0, r.skip(3));
        assertThrows(EndOfFileException.class, r::getUInt8);
        assertThrows(EndOfFileException.class, () -> r.readFully(b, 1));
    }

    @Test
    public void poolsAndRoutes() {
        // Argument 20 makes a pool: a returned lock comes back from the next obtain, and after 11
        // more offers it keeps only 10.
        CallbackAdapter pool = new CallbackAdapter(20);
        WriteLock lock = pool.obtain();
        pool.offerEntry(lock);
        assertSame(lock, pool.obtain());
        for (int i = 0; i < 11; i++) {
            pool.offerEntry(new WriteLock());
        }
        assertEquals(10, ((ArrayDeque) pool.target).size());
        // Argument 11 makes a route set from which removeEntry takes the route out.
        CallbackAdapter routes = new CallbackAdapter(11);
        http.Route route = new http.Route();
        ((Set) routes.target).add(route);
        routes.removeEntry(route);
        assertTrue(((Set) routes.target).isEmpty());
    }

    @Test
    public void streamHeldByOneAllocation() {
        StreamHolder a1 = new StreamHolder(), a2 = new StreamHolder();
        CallbackAdapter holder = new CallbackAdapter(new StreamHolder(), 0);
        // Only one allocation may hold the stream at a time: a2 is refused while a1 holds it, and
        // release marks a1 released and lets a2 in.
        assertTrue(holder.tryAcquire(a1));
        assertFalse(holder.tryAcquire(a2));
        holder.release(a1);
        assertTrue(a1.released);
        assertTrue(holder.tryAcquire(a2));
    }

    @Test
    public void billingDialogResultReachesReceiver() {
        int[] code = {-1};
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle data) {
                code[0] = resultCode;
            }
        };
        ProxyBillingActivityV2 a = Robolectric.buildActivity(ProxyBillingActivityV2.class,
                new Intent().putExtra("offer", new Intent("offer")).putExtra("result_receiver", receiver)).setup().get();
        // A canceled result from the started offer reaches the receiver as code 6, and the proxy
        // activity finishes.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(6, code[0]);
        assertTrue(a.isFinishing());
    }
}
