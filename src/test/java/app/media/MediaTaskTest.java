/*
 * Exercises several screens and helpers under Robolectric. It covers video clip transcoding
 * requests, a request manager's lifecycle hookup, a disabled button's colour, weather lookup, a
 * task scheduler thread and a one-pixel activity, plus search top sites, a payment timeout log and
 * a play progress animation. Most tests build an activity, act on it, then advance the paused main
 * looper with idle, so posted and delayed work runs on the test's own clock.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.o_2;
import com.welrovan.parallax.R;
import com.example.search.SearchActivity;
import com.liveeffectlib.cyvoto.CyvoToActivity;
import com.material.widget.FloatingActionButton;
import com.parallax.ad.billing.PrimeActivity;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.Weather;
import com.weather.widget.WidgetWeatherActivity;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import manager.LifecycleCallback;
import manager.LifecycleTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import rounded.corners.roundcorner.protectprocess.OnePixelActivity;
import tasks.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class MediaTaskTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by ms and runs whatever falls due; 0 runs only what is
     * already queued.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Writes into the app's files folder, where the search screen reads TopSites.txt.
     */
    File write(String name, String text) throws Exception {
        File f = new File(app.getFilesDir(), name);
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    Activity host(View v) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setContentView(v);
        return a;
    }

    /**
     * Taps the clip screen's first content view and answers the resulting pick with RESULT_OK and
     * the file's URI. It then waits up to five seconds for the request's executor to terminate,
     * failing otherwise.
     */
    ThumbnailRequest transcode(File file) throws Exception {
        com.videoclip.MainActivity a = Robolectric.buildActivity(com.videoclip.MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowActivity s = shadowOf(a);
        s.receiveResult(s.getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(file)));
        assertTrue(a.request.executor.awaitTermination(5, TimeUnit.SECONDS));
        return a.request;
    }

    @Test
    public void pickedVideoClipFillsDefaultsAndReportsUndecodableVideo() throws Exception {
        File in = write("in.mp4", "not a video");
        DataSource source = DataSource.toDataSource(app, Uri.fromFile(in));
        // Keys 18, 19 and 24 are the retriever's video width, height and rotation; with 90 degrees
        // the target size comes out swapped, 240 wide and 320 tall.
        ShadowMediaMetadataRetriever.addMetadata(source, 18, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, 19, "240");
        ShadowMediaMetadataRetriever.addMetadata(source, 24, "90");
        ThumbnailRequest r = transcode(in);
        assertEquals(240, r.targetSize.width);
        assertEquals(320, r.targetSize.height);
        assertEquals(576000, r.bitrate);
        assertNotNull(r.pool);
        // The file's text is not a video, so decoding fails and the callback receives an
        // exception.
        assertTrue(r.callback.value instanceof Exception);
    }

    @Test
    public void missingVideoReportsNotFound() throws Exception {
        ThumbnailRequest r = transcode(new File("/none.mp4"));
        // A path that does not exist surfaces as FileNotFoundException in the callback.
        assertTrue(r.callback.value instanceof FileNotFoundException);
    }

    @Test
    public void requestManagerJoinsLifecycleOnMainThread() {
        ArrayList<LifecycleCallback> listeners = new ArrayList<>();
        // The tracker only records listeners; removal is left empty since nothing here removes
        // one.
        o_2 manager = new o_2(null, new LifecycleTracker() {
            public void addListener(LifecycleCallback l) {
                listeners.add(l);
            }

            public void removeListener(LifecycleCallback l) {
            }
        }, null, app);
        // The listener list is read only after the main looper runs, and the constructed object is
        // expected as its first entry.
        idle(0);
        assertSame(manager, listeners.get(0));
    }

    @Test
    public void disabledButtonRepaints() {
        FloatingActionButton b = Robolectric.setupActivity(ParallaxWallpaperActivity.class).findViewById(R.id.fab_default);
        b.setEnabled(false);
        // The repaint lands after the main looper runs, using the fab_disabled colour on the shape
        // background.
        idle(0);
        assertEquals(app.getColor(R.color.fab_disabled), ((ShapeDrawable) b.getBackground()).getPaint().getColor());
    }

    @Test
    public void weatherLoadsForTheEnteredPlaceAndItsIconStops() throws Exception {
        HttpServer server = Weather.serve();
        WidgetWeatherActivity a = Weather.open(null);
        assertNull(a.weather);
        // The empty entry that follows "Home" leaves the place unchanged: the screen opened
        // afterwards shows the text q=Home and the location Home, with two server hits in all.
        Weather.enter(a, "Home");
        Weather.enter(a, "");
        WidgetWeatherActivity again = Weather.open(null);
        Weather.until(() -> again.weather != null);
        server.stop(0);
        assertEquals(2, Weather.hits);
        assertEquals("q=Home", again.nameView.getText().toString());
        assertEquals("Home", again.weather.locationName);
        AnimationDrawable icon = (AnimationDrawable) a.clockWidget.clock7.weatherIconIv.getDrawable();
        assertTrue(icon.isRunning());
        // The weather icon animation runs at first and has stopped once 3000 ms of looper time
        // have passed.
        idle(3000);
        assertFalse(icon.isRunning());
    }

    @Test
    public void schedulerLoopEndsWhenNoTaskIsDue() throws Exception {
        TaskScheduler s = new TaskScheduler();
        boolean[] ran = {false};
        // Scheduling starts the loop thread; after running the single task and finding nothing
        // else due, the thread must exit and clear loop within the three-second join.
        s.schedule(() -> ran[0] = true, 50_000_000L);
        Thread loop = s.loop;
        loop.join(3000);
        assertTrue(ran[0]);
        assertFalse(loop.isAlive());
        assertNull(s.loop);
    }

    @Test
    public void onePixelActivityMovesToBack() {
        OnePixelActivity a = Robolectric.buildActivity(OnePixelActivity.class).setup().get();
        // The move to the back happens only once the main looper has run, so it is idled first.
        idle(0);
        assertTrue(shadowOf(a).isTaskMovedToBack());
    }

    @Test
    public void typedQueryFiltersTopSites() throws Exception {
        // Each line holds a title and a URL separated by a bar.
        write("TopSites.txt", "Sea|http://sea.test\nSky|http://sky.test");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.views.input.setText("sky");
        // After typing "sky" and waiting 300 ms, only Sky remains, so the match ignores case.
        idle(300);
        assertEquals(1, a.topSitesAdapter.sites.size());
        assertEquals("Sky", a.topSitesAdapter.sites.get(0).title);
    }

    @Test
    public void topSitesFromFileAndEmptyFileHidesThem() throws Exception {
        write("TopSites.txt", "Sea|http://sea.test");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.views.topSitesContainer.getVisibility());
        assertEquals("http://sea.test", a.topSitesAdapter.sites.get(0).url);
        // Overwriting the file with nothing and building a new screen hides the container.
        write("TopSites.txt", "");
        a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.GONE, a.views.topSitesContainer.getVisibility());
    }

    @Test
    public void unshownPayScreenIsLogged() {
        PrimeActivity a = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Ten seconds after the tap, with no payment screen shown, a timeout event is logged under
        // the MobclickAgent tag.
        idle(10000);
        assertEquals("click_pay_not_show_gpui_10s_timeout", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }

    @Test
    public void playProgressFollowsMotion() {
        CyvoToActivity a = Robolectric.buildActivity(CyvoToActivity.class).setup().get();
        a.binding.playView.performClick();
        idle(1300);
        // 1300 ms after play is tapped, progress must exceed 15.
        assertTrue(a.binding.playView.progress > 15);
    }
}
