/*
 * Robolectric tests for timing-driven parts of the app: a long press on the weather name, an image
 * selector tip, a usage ring, disk cache cleanup, release of crop tiles, a pay ripple, a serial
 * worker, a registry event, the guide animation and search loading. Most move the main looper
 * forward with ShadowLooper and wait for background work with until, which alternates real sleeps
 * with looper idling. A plain activity built in setUp supplies a context and preferences.
 */
package com.facebook.ads;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import com.android.photos.views.TiledImageView;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.example.application.usetime.AppStatsApplicationActivity;
import com.example.application.usetime.View.AnnularView;
import com.gallery.imageselector.ImageSelectorActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import ripple.RippleAnimationDrawable;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleRunnableTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Activity act;

    /**
     * Polls up to 500 times, sleeping 10 ms and then running due looper tasks, about 5 s in all,
     * and fails if done never holds.
     */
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
    public void weatherNameHeldRefreshesOnce() throws Exception {
        HttpServer server = Weather.serve();
        WidgetWeatherActivity a = Weather.open("Home");
        // Sends a touch with the given action at the name view's origin; the lambda's act
        // parameter is the action, not the field.
        java.util.function.IntConsumer touch = act -> a.nameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 0, 0, 0));
        // A quick tap comes first, then a press held for the long-press timeout before release.
        touch.accept(MotionEvent.ACTION_DOWN);
        touch.accept(MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), MILLISECONDS);
        touch.accept(MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), MILLISECONDS);
        touch.accept(MotionEvent.ACTION_UP);
        until(() -> "Home".equals(a.nameView.getText().toString()));
        // The short sleep lets any late request reach the server before its hits are counted,
        // which must total 2.
        Thread.sleep(100);
        server.stop(0);
        assertEquals(2, Weather.hits);
        assertNull(a.weather.id);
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
        // The tip shows at start and, after 4 s of looper time, has faded to alpha 0.
        assertTrue(a.tipShowing);
        ShadowLooper.idleMainLooper(4000, MILLISECONDS);
        assertFalse(a.tipShowing);
        assertEquals(0f, a.tipView.getAlpha(), 0.01f);
        until(() -> a.adapter.getCount() == 2);
        // Once both rows are listed, the first image must be the selected one.
        assertTrue(a.selected.path.contains("/a-"));
    }

    @Test
    public void usageRingSteps() throws Exception {
        ViewGroup shown = (ViewGroup) Robolectric.buildActivity(AppStatsApplicationActivity.class).setup().get().findViewById(android.R.id.content);
        until(() -> ((ViewGroup) shown.getChildAt(1)).getChildCount() > 0);
        AnnularView ring = (AnnularView) ((ViewGroup) shown.getChildAt(1)).getChildAt(0);
        // Waits for the ring's delay to reach 23, at which point progress must read 100.
        until(() -> ring.delay == 23);
        assertEquals(100, ring.progress);
    }

    @Test
    public void diskCacheCleanup() throws Exception {
        // A cache in the temporary folder with room for 1 byte, given two 1-byte entries by hand,
        // so it is 1 byte over.
        h9.DiskLruCache cache = new h9.DiskLruCache(tmp.getRoot(), 1);
        for (String name : new String[] {"a", "b"}) {
            Files.write(tmp.newFile(name).toPath(), new byte[1]);
            cache.entries.put(name, 1L);
        }
        cache.size = 2;
        cache.redundantOpCount = 1999;
        cache.initialized = true;
        cache.closed = true;
        // While closed is true, cleanup changes nothing and a stays on disk.
        cache.cleanupRunnable.run();
        assertTrue(new File(tmp.getRoot(), "a").exists());
        cache.closed = false;
        // Once open, cleanup evicts a, the entry inserted first, to get back to 1 byte. It also
        // rewrites the journal to one CLEAN line for b and resets the redundant count to 0.
        cache.cleanupRunnable.run();
        assertFalse(new File(tmp.getRoot(), "a").exists());
        assertEquals(1, cache.size);
        assertEquals(0, cache.redundantOpCount);
        assertEquals("CLEAN b 1\n", Files.readString(new File(tmp.getRoot(), "journal").toPath()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropScreenReleasesItsTilesOnClose() throws Exception {
        File file = tmp.newFile();
        // A 600 x 400 JPEG gives the crop view tiles to load; native graphics let it be encoded
        // and decoded for real.
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
        ActivityController<WallpaperCropActivity> c = Robolectric.buildActivity(WallpaperCropActivity.class, app.click.T.cropAndSet(file)).setup();
        TiledImageView view = c.get().cropView;
        until(() -> view.source != null);
        // Keeps the first active tile's bitmap so it can be checked after the screen is destroyed.
        Bitmap tile = view.tileController.tileManager.activeTiles.get(0).bitmap;
        // Destroying the screen must recycle the tile and leave the recycle queue's target null.
        c.destroy();
        assertTrue(tile.isRecycled());
        assertNull(view.tileController.tileManager.recycleQueue.target);
    }

    @Test
    public void payTapRipplesAndShowsNoticeAWhile() {
        com.parallax.ad.billing.PrimeActivity a = Robolectric.buildActivity(com.parallax.ad.billing.PrimeActivity.class).setup().get();
        View pay = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        RippleAnimationDrawable ripple = (RippleAnimationDrawable) pay.getBackground();
        pay.performClick();
        Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // After 100 ms the ripple runs and the notice is up; 3 s later the ripple is back at phase
        // 0 with alpha 0 and the notice is dismissed.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertTrue(ripple.isRunning());
        assertTrue(notice.isShowing());
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertEquals(0, ripple.phase);
        assertEquals(0f, ripple.alpha, 0.001f);
        assertFalse(notice.isShowing());
    }

    @Test
    public void workerRunsQueuedItems() throws Exception {
        w.SerialWorker worker = new w.SerialWorker();
        CountDownLatch done = new CountDownLatch(2);
        Thread[] thread = new Thread[1];
        // The first item interrupts the worker's own thread, recording it first so its state can
        // be checked.
        worker.queue.add(() -> {
            thread[0] = Thread.currentThread();
            thread[0].interrupt();
            done.countDown();
        });
        Thread.sleep(50);
        // interrupted once, the worker waits again rather than spinning
        assertEquals(Thread.State.WAITING, thread[0].getState());
        // The second item must still run, bringing the latch to 0 within 5 s.
        worker.queue.add(done::countDown);
        assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void eventPostedToRegistry() {
        t0.RegistryEventPoster q = new t0.RegistryEventPoster(new t0.RegistryEventPoster.Registry());
        // post queues delivery on the main looper; idling runs it, after which the registry must
        // hold RegistryEvent.l.
        q.post();
        ShadowLooper.idleMainLooper();
        assertSame(t0.RegistryEvent.l, q.registry.event);
    }

    @Test
    public void guideReplaysWhileCountLasts() {
        GuideSetDefaultActivity a = Robolectric.buildActivity(GuideSetDefaultActivity.class).setup().get();
        ShadowLooper.idleMainLooper(0, MILLISECONDS);
        // Right after start the guide has 2 repeats left, and 1 s later the background sits at
        // half alpha.
        assertEquals(2, a.guideView.animationCount);
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(0.5f, a.background.getAlpha(), 0f);
    }

    @Test
    public void editorCommitAndSearchLoading() {
        // Running the task commits the editor's pending putInt, so the preference reads 3.
        new MultiRoleRunnable(act.getSharedPreferences("p", 0).edit().putInt("k", 3), 3).run();
        assertEquals(3, act.getSharedPreferences("p", 0).getInt("k", 0));
        com.example.search.SearchActivity s = Robolectric.buildActivity(com.example.search.SearchActivity.class).setup().get();
        s.views.input.setText("sky");
        // runOneTask runs only the first queued task, which catches the screen in its loading
        // state: loading view shown, empty view gone and animator started.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, s.viewHolder.loadingView.getVisibility());
        assertEquals(View.GONE, s.viewHolder.emptyView.getVisibility());
        assertTrue(s.loadingAnimator.isStarted());
    }
}
