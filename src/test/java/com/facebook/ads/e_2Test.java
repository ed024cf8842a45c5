package com.facebook.ads;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.AnimatorSet;
import android.app.*;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import com.android.photos.views.TiledImageView;
import com.example.application.usetime.AppStatsApplicationActivity;
import com.example.application.usetime.View.AnnularView;
import com.gallery.imageselector.ImageSelectorActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.*;
import dialog.DialogHolder;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import ripple.RippleAnimationDrawable;
import tiles.*;
import wallpaper.LiveWallpaperSetter;

@RunWith(RobolectricTestRunner.class)
public class e_2Test {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Activity act;

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void weatherLongPress() {
        WidgetWeatherActivity a = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().windowFocusChanged(true).get();
        a.nameView.setOnLongClickListener(v -> true);
        LongPressTracker tracker = new LongPressTracker(a.nameView), detached = new LongPressTracker(new View(a));
        detached.view.setLongClickable(true);
        tracker.onDown();
        detached.onDown();
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), MILLISECONDS);
        assertTrue(tracker.longPressed);
        assertFalse(detached.longPressed);
    }

    @Test
    public void weatherRefreshFromServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ("{\"name\":\"" + ex.getRequestURI().getQuery() + "\",\"id\":\"7\"}").getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String url = LiveWallpaperSetter.weatherUrl;
        LiveWallpaperSetter.weatherUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/w";
        WidgetWeatherActivity a = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        a.weatherQuery = "oslo";
        a.refresh();
        until(() -> a.weather != null);
        assertEquals("q=oslo", a.nameView.getText().toString());
        a.location.name = "Home";
        a.location.id = "1";
        a.refresh();
        until(() -> "Home".equals(a.weather.name));
        assertEquals("1", a.weather.id);
        server.stop(0);
        LiveWallpaperSetter.weatherUrl = url;
    }

    @Test
    public void imageSelectorTipFadesAndFirstImageSelected() throws Exception {
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            ContentValues v = new ContentValues();
            v.put("_display_name", name);
            act.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ImageSelectorActivity a = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        assertTrue(a.tipShowing);
        ShadowLooper.idleMainLooper(4000, MILLISECONDS);
        assertFalse(a.tipShowing);
        assertEquals(0f, a.tipView.getAlpha(), 0.01f);
        until(() -> a.adapter.getCount() == 2);
        assertTrue(a.selected.path.contains("/a-"));
    }

    @Test
    public void usageRingSteps() throws Exception {
        ViewGroup shown = (ViewGroup) Robolectric.buildActivity(AppStatsApplicationActivity.class).setup().get().findViewById(android.R.id.content);
        until(() -> ((ViewGroup) shown.getChildAt(1)).getChildCount() > 0);
        AnnularView ring = (AnnularView) ((ViewGroup) shown.getChildAt(1)).getChildAt(0);
        until(() -> ring.delay == 23);
        assertEquals(100, ring.progress);
    }

    @Test
    public void diskCacheCleanup() throws Exception {
        h9.h_2 cache = new h9.h_2(tmp.getRoot(), 1);
        for (String name : new String[] {"a", "b"}) {
            Files.write(tmp.newFile(name).toPath(), new byte[1]);
            cache.entries.put(name, 1L);
        }
        cache.size = 2;
        cache.l = 1999;
        cache.n = true;
        cache.o = true;
        cache.cleanupRunnable.run();
        assertTrue(new File(tmp.getRoot(), "a").exists());
        cache.o = false;
        cache.cleanupRunnable.run();
        assertFalse(new File(tmp.getRoot(), "a").exists());
        assertEquals(1, cache.size);
        assertEquals(0, cache.l);
        assertEquals("CLEAN b 1\n", Files.readString(new File(tmp.getRoot(), "journal").toPath()));
    }

    @Test
    public void tilesReleasedOnDetach() {
        TiledImageView view = new TiledImageView(act);
        act.setContentView(view);
        TileManager m = view.tileController.tileManager;
        TileRequest queued = new TileRequest(), active = new TileRequest();
        Bitmap bitmap = active.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        m.recycleQueue.pushNode(queued);
        m.recycleQueue.pushNode(new TileRequest());
        m.activeTiles.put(1, active);
        m.decodeQueue.request = queued;
        TileManager.tilePool.release(new TileRequest());
        ((ViewGroup) view.getParent()).removeView(view);
        assertTrue(m.released);
        assertNull(m.recycleQueue.target);
        assertNull(m.decodeQueue.request);
        assertTrue(bitmap.isRecycled());
        assertEquals(0, m.activeTiles.size());
        assertNull(TileManager.tilePool.acquire());
    }

    RippleAnimationDrawable ripple(int state) {
        View host = new View(act);
        act.setContentView(host);
        RippleAnimationDrawable ripple = new RippleAnimationDrawable();
        ripple.state = state;
        host.setBackground(ripple);
        ripple.start();
        return ripple;
    }

    @Test
    public void plainRippleGrowsThenCollapses() {
        RippleAnimationDrawable ripple = ripple(1);
        ripple.phase = 3;
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(0, ripple.phase);
    }

    @Test
    public void rippleFramesGrowThenHold() {
        RippleAnimationDrawable ripple = ripple(0);
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(2, ripple.phase);
        assertEquals(1f, ripple.fadeProgress, 0.001f);
        ripple.setState(4);
        ripple.updateRunnable.run();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(0, ripple.phase);
        assertEquals(0f, ripple.alpha, 0.001f);
    }

    @Test
    public void dialogDismissedLater() {
        Dialog dialog = new AlertDialog.Builder(act).create();
        dialog.show();
        new DialogHolder(dialog).dismissAfter(100);
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void workerRunsQueuedItems() throws Exception {
        w.c_2 worker = new w.c_2();
        CountDownLatch done = new CountDownLatch(2);
        worker.d.add(done::countDown);
        Thread.sleep(50);
        worker.d.add(done::countDown);
        assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void eventPostedToRegistry() {
        t0.q_2 q = new t0.q_2(new t0.q_2.Registry());
        q.post();
        ShadowLooper.idleMainLooper();
        assertSame(t0.h_2.l, q.a.event);
    }

    @Test
    public void guideReplaysWhileCountLasts() {
        ActivityController<GuideSetDefaultActivity> c = Robolectric.buildActivity(GuideSetDefaultActivity.class).create();
        GuideSetDefaultActivity a = c.get();
        a.guideView.animationCount = 1;
        a.guideView.animatorSet = new AnimatorSet();
        c.start().resume().visible();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(0, a.guideView.animationCount);
        assertEquals(0.5f, a.background.getAlpha(), 0f);
    }

    @Test
    public void editorCommitAndSearchLoading() {
        new e_2(act.getSharedPreferences("p", 0).edit().putInt("k", 3), 3).run();
        assertEquals(3, act.getSharedPreferences("p", 0).getInt("k", 0));
        com.example.search.SearchActivity s = Robolectric.buildActivity(com.example.search.SearchActivity.class).setup().get();
        new e_2(s, 11).run();
        assertEquals(View.VISIBLE, s.viewHolder.loadingView.getVisibility());
        assertEquals(View.GONE, s.viewHolder.emptyView.getVisibility());
        assertTrue(s.loadingAnimator.isStarted());
    }
}
