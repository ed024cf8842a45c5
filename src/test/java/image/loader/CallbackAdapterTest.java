package image.loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import com.android.billingclient.api.ProxyBillingActivityV2;
import billing.BillingManager;
import app.tasks.TaskRunnable;
import apps.AppInfo;
import bitmap.EndOfFileException;
import cache.WriteLock;
import com.android.billingclient.api.BillingClient;
import com.liveeffectlib.BackgroundItem;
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
import org.robolectric.*;
import stream.StreamHolder;
import tiles.*;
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

    @Before
    public void setUp() {
        LiveWallpaperSetter.preferences = null;
        SearchActivity.allItems.clear();
        ParallaxWallpaperActivity.wallpapers.clear();
        main = start(ParallaxWallpaperActivity.class);
    }

    @Test
    public void wallpaperListsFillPagesAndStorePrimes() {
        ArrayList list = new ArrayList(List.of(item("a", true), item("b", false), item("c", true)));
        main.loadCallback.onCacheLoad(list, new ArrayList(List.of("x")));
        main.loadCallback.onLoadNewUpdate(list, new ArrayList(List.of("x")));
        main.loadCallback.onLoadFail(null);
        assertEquals("a;c;", main.getSharedPreferences("p_preferences_name", 0).getString("mine_prime_wallpapers", null));
        assertEquals(2, main.wallpaperPage.loadState);
        assertEquals(3, main.previewPage.getCount());
        assertEquals(list, SearchActivity.allItems);
    }

    @Test
    public void emptyListShowsFailure() {
        main.loadCallback.onLoadNewUpdate(new ArrayList(List.of(item("a", false))), new ArrayList());
        main.loadCallback.onLoadFail(new IOException());
        assertEquals(1, main.wallpaperPage.loadState);
    }

    @Test
    public void storeWallpapersReachMineView() {
        MineWallpaperView view = new MineWallpaperView(main);
        ArrayList list = new ArrayList(List.of("w"));
        view.storeCallback.onWallpapersLoaded(list);
        assertSame(list, view.wallpaperItems);
    }

    @Test
    public void pickedImageReplacesBackground() {
        EditActivity a = start(EditActivity.class);
        a.effectItems.add(new BackgroundItem());
        Uri uri = Uri.parse("content://media/1");
        a.pickCallback.onUriPicked(null);
        assertFalse(a.changed);
        a.pickCallback.onUriPicked(uri);
        assertTrue(a.changed);
        assertEquals(1, a.appliedItems.size());
        assertEquals(uri, ((GifItem) a.appliedItems.get(0)).uri);
    }

    @Test
    public void pictureEffectStrengthIsSaved() {
        PictureEffectSettingActivity a = start(PictureEffectSettingActivity.class);
        assertTrue(a.progressListener.onValueChanged("40"));
        assertEquals(40, a.getSharedPreferences("picture_effect", 0).getInt("picture_effect_progress", 0));
        assertEquals("0: 40", a.valueView.getText().toString());
    }

    @Test
    public void selectedAppsCountInTitle() {
        AppInfo on = new AppInfo();
        on.selected = true;
        SelectAppsActivity.apps = new ArrayList(List.of(on, new AppInfo()));
        SelectAppsActivity a = Robolectric.buildActivity(SelectAppsActivity.class, new Intent().putExtra("title", "Apps")).setup().get();
        SelectAppsActivity.apps = null;
        assertEquals("Apps (1/2)", a.titleView.getText().toString());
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
    public void tileQueuePushesOnce() {
        CallbackAdapter q = new TileManager().recycleQueue;
        TileRequest t1 = new TileRequest(), t2 = new TileRequest();
        assertTrue(q.pushNode(t1));
        assertFalse(q.pushNode(t2));
        assertFalse(q.pushNode(t1));
        assertSame(t2, q.target);
        assertSame(t1, t2.next);
    }

    @Test
    public void poolsAndRoutes() {
        CallbackAdapter pool = new CallbackAdapter(20);
        WriteLock lock = pool.obtain();
        pool.offerEntry(lock);
        assertSame(lock, pool.obtain());
        for (int i = 0; i < 11; i++) {
            pool.offerEntry(new WriteLock());
        }
        assertEquals(10, ((ArrayDeque) pool.target).size());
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
        assertTrue(holder.tryAcquire(a1));
        assertFalse(holder.tryAcquire(a2));
        holder.release(a1);
        assertTrue(a1.released);
        assertTrue(holder.tryAcquire(a2));
    }

    @Test
    public void billingDialogResultReachesReceiver() {
        ProxyBillingActivityV2 a = start(ProxyBillingActivityV2.class);
        int[] code = {-1};
        a.d = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle data) {
                code[0] = resultCode;
            }
        };
        a.launcher.launch(new Intent("offer"));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(6, code[0]);
        assertTrue(a.isFinishing());
    }
}
