/*
 * Robolectric tests that drive the app's screens and views on the main looper, moving its clock
 * forward with idle so posted frames, timeouts and broadcasts run when the test chooses. Shared
 * helpers write input files into the app's files folder and check that a drawn view asks for
 * another frame. Screens that load from the network are pointed at local servers through helpers
 * from app.click.T. They are then polled with until before their state is checked.
 */
package app.tasks;

import static org.junit.Assert.*;
import static app.click.T.server;
import static app.click.T.serve;
import static app.click.T.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.LinearLayout;
import app.click.TaggedClickListenerTest;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.r_2;
import com.example.search.SearchActivity;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.parallax.ad.billing.PrimeActivity;
import com.spx.egl.MPlayerView;
import app.core.listener.ThemeStoreTest;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * The test application; its files folder is where write puts the inputs that screens read when
     * they start.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Moves the main looper's clock forward by ms and runs every task that comes due, so idle(0)
     * runs only tasks already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Creates or overwrites a file in the application's files folder with the text's bytes in the
     * platform default charset.
     */
    void write(String name, String text) throws Exception {
        Files.write(new File(app.getFilesDir(), name).toPath(), text.getBytes());
    }

    /**
     * A press at (5, 5) with down and event times 0; action 0 is ACTION_DOWN.
     */
    static final android.view.MotionEvent DOWN = android.view.MotionEvent.obtain(0, 0, 0, 5, 5, 0);

    /**
     * Proves that a drawn frame schedules the next one: draw once into a 10 x 10 bitmap, clear the
     * invalidated flag, then let 20 ms pass, and the view must be invalidated again. Clearing
     * before idling makes the check about requests made by the draw rather than earlier
     * invalidations.
     */
    private static void assertRedrawn(LinearLayout view) {
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        shadowOf(view).clearWasInvalidated();
        idle(20);
        assertTrue(shadowOf(view).wasInvalidated());
    }

    /**
     * Starting a ripple on a view attached to an activity must keep it redrawing and leave its
     * radius at 16.
     */
    @Test
    public void cornerRippleRedrawsNextFrame() {
        rounded.corners.roundcorner.Views.RippleView v = new rounded.corners.roundcorner.Views.RippleView(app);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(v);
        v.startRipple(DOWN);
        assertRedrawn(v);
        assertEquals(16f, v.radius, 0f);
    }

    @Test
    public void storeRowRippleRunsItsFrames() throws Exception {
        // a long press beside the like icon starts the ripple; each frame drawn posts the next
        com.welrovan.theme.store.RippleView v = (com.welrovan.theme.store.RippleView) TaggedClickListenerTest.themeRows(app.getFilesDir()).getChildAt(0);
        // The press uses the current uptime so its timing lines up with the looper clock.
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 0, 300, 5, 0));
        // 1000 ms is longer than the long-press delay, so the press has turned into a long press
        // before the frames are checked.
        idle(1000);
        assertRedrawn(v);
    }

    @Test
    public void mainScreenRedrawsNewWallpaper() throws Exception {
        // The decor background is the drawable the main screen shows; validate clears its
        // invalidated flag so only the wallpaper change can set it again.
        Drawable shown = Robolectric.buildActivity(ParallaxWallpaperActivity.class).setup().get().getWindow().getDecorView().getBackground();
        shadowOf(shown).validate();
        android.app.WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The broadcast is queued on the main looper, so idle(0) is needed to deliver it before
        // the check.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        idle(0);
        assertTrue(shadowOf(shown).wasInvalidated());
    }

    @Test
    public void fetchedHotWordsSavedAndShown() throws Exception {
        // The server is stopped once loading ends so its thread does not outlive the test.
        com.sun.net.httpserver.HttpServer server = serve("hot_word_url", "sea\nsky\n");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        until(() -> a.hotWords != null);
        server.stop(0);
        assertTrue(new File(a.getFilesDir(), "HotWord.txt").exists());
        assertEquals(View.VISIBLE, a.binding.hotWordContainer.getVisibility());
        // The body's trailing newline adds no third, empty word.
        assertEquals(Arrays.asList("sea", "sky"), a.hotWords);
        assertEquals(2, a.binding.hotWordContainer.getChildCount());
    }

    @Test
    public void tappedTopSiteClosesSearch() throws Exception {
        // One line in title|url form, read by the search screen when it starts.
        write("TopSites.txt", "Sea|http://sea.test");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = a.views.topSitesContainer;
        // A RecyclerView creates its child rows only during layout, so it is measured and laid out
        // at 300 x 300 px before row 0 can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        list.getChildAt(0).performClick();
        idle(0);
        // The tap must start an activity for the site's URL and finish the search screen.
        assertEquals("http://sea.test", shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void playerGetsTheVideoPath() throws Exception {
        // Registers the path with ShadowMediaPlayer (1000 ms long, no preparation delay) so using
        // it as a data source succeeds rather than failing as unknown media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/v.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MPlayerView v = Robolectric.buildActivity(VideoPreviewActivity.class, new Intent().putExtra("video_url", "/v.mp4")).setup().get().player;
        // The renderer's surface callback is called by hand with null arguments, as no GL surface
        // exists under Robolectric; the loop below waits for the player it leads to.
        v.renderer.onSurfaceCreated(null, null);
        // Up to 100 rounds of 20 ms real sleep plus 20 ms of looper time, about 2 s, let
        // background setup finish and its posted callbacks run, stopping once a player exists and
        // has started.
        for (int i = 0; i < 100 && (v.mediaPlayer == null || shadowOf(v.mediaPlayer).getState() != ShadowMediaPlayer.State.STARTED); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(DataSource.toDataSource("/v.mp4"), shadowOf(v.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(v.mediaPlayer).getState());
    }

    @Test
    public void billingQueriesStayUnpaidUntilPurchases() {
        PrimeActivity a = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        assertFalse(a.billing.paid);
        // Purchases are queued under the inapp and subs product types before restorePurchases
        // queries both.
        a.billing.billingClient.purchases.put("inapp", Arrays.asList(new r_2("i")));
        a.billing.billingClient.purchases.put("subs", Arrays.asList(new r_2("s")));
        a.restorePurchases();
        assertTrue(a.billing.paid);
        // Though both types return a purchase, only one is expected to be kept.
        assertEquals(1, a.billing.purchases.size());
    }

    @Test
    public void themeScanListsInstalledThemes() throws Exception {
        // Two theme packages are installed, and the icon list must then hold 3 rows with these
        // themes at positions 1 and 2.
        ThemeStoreTest.theme("adw.theme");
        ThemeStoreTest.theme("go.theme");
        android.widget.ListView packs = ThemeStoreTest.iconTab(ThemeStoreTest.mine("file:/none/"));
        ThemeStoreTest.until(() -> packs.getCount() == 3);
        assertEquals("adw.theme", packs.getItemAtPosition(1).toString());
        assertEquals("go.theme", packs.getItemAtPosition(2).toString());
    }

    /** The category the theme tab's button at index opens, with a themes.txt in the app's folder behind the server setting. */
    ThemeEachCategoryActivity category(int index) throws Exception {
        // Each line is a name, a package and any number of tags; only Cute is carried by two
        // lines, matching the two rows categoryShowsItsThemesInTime expects at index 1.
        write("themes.txt", "a com.a Cute\nb com.b\nc com.c Cool Cute\n");
        // Points the server setting at the files folder so themes.txt is read from there.
        server(app.getFilesDir());
        com.welrovan.theme.store.NewThemeTabActivity tab = Robolectric.buildActivity(com.welrovan.theme.store.NewThemeTabActivity.class).setup().get();
        ((ViewGroup) tab.findViewById(com.welrovan.parallax.R.id.theme_categories)).getChildAt(index).performClick();
        // The intent the tab started is fed to a new ThemeEachCategoryActivity, since Robolectric
        // does not launch started activities itself.
        return Robolectric.buildActivity(ThemeEachCategoryActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    @Test
    public void categoryShowsItsThemesInTime() throws Exception {
        ThemeEachCategoryActivity a = category(1);
        ListView list = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        // Waits for both matching themes to be listed, by which time the loading dialog must be
        // gone.
        until(() -> list.getCount() == 2);
        assertFalse(a.loadingDialog.isShowing());
        // 10 s of looper time passes any pending timeout, so the absence of a toast proves the
        // timeout was dropped once the list arrived.
        idle(10000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryTimesOutWithoutAnswer() throws Exception {
        // Category 0 gets no answer, so the loading dialog stays up until 10 s of idling lets the
        // timeout close it and show its toast.
        ThemeEachCategoryActivity a = category(0);
        assertTrue(a.loadingDialog.isShowing());
        idle(10000);
        assertFalse(a.loadingDialog.isShowing());
        assertEquals("Time out, please check later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideAnimationRepeatsUntilCountEnds() {
        GuideSetDefaultView v = Robolectric.buildActivity(GuideSetDefaultActivity.class).setup().get().guideView;
        // After 5 s of looper time the guide animation has used up its repeat count and stopped.
        idle(5000);
        assertEquals(0, v.animationCount);
        assertFalse(v.animatorSet.isRunning());
    }
}
