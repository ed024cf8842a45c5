/*
 * Drives click handlers, activity-result callbacks and small callback adapters of the app's
 * screens under Robolectric, building real activities and working them through their views, menus
 * and result launchers. The helpers at the top feed canned answers into ShadowActivity: pick
 * answers a launched request with a cancel or an OK result plus a URI and returns what the screen
 * starts next, click sets up an activity and clicks the first view showing given text, and started
 * pops the application's next started activity. Some tests set static URLs or system registrations
 * on the code under test before driving it.
 */
package com.welrovan.auto.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.view.*;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.profileinstaller.*;
import androidx.window.embedding.*;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.ironsource.x6;
import com.liveeffectlib.cyvoto.CyvoToActivity;
import com.parallax.compat.*;
import com.parallax.launcher.widget.custom.*;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.*;
import com.welrovan.auto.wallpaper.gallery.*;
import com.welrovan.auto.wallpaper.settings.AboutActivity;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.*;
import config.RemoteConfig;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * The launch input must match the launcher's contract: a PickVisualMediaRequest for photo
     * picking, an empty string otherwise. A null uri is answered with result code 0 (canceled) and
     * any other with -1 (OK) and the uri as data. The return value is whatever the screen started
     * for a result in reaction, which Robolectric gives as null when nothing was started, as the
     * canceled case in pickedIconIsCropped expects.
     */
    static ShadowActivity.IntentForResult pick(Activity a, ActivityResultLauncher l, Uri uri) {
        l.launch(l.getContract() instanceof ActivityResultContracts.PickVisualMedia ? new PickVisualMediaRequest() : "");
        ShadowActivity s = shadowOf(a);
        s.receiveResult(s.getNextStartedActivityForResult().intent, uri == null ? 0 : -1, new Intent().setData(uri));
        return s.getNextStartedActivityForResult();
    }

    /**
     * Flag 1 is FIND_VIEWS_WITH_TEXT, which matches text case-insensitively as a substring; when
     * nothing matches, get(0) throws IndexOutOfBoundsException, so a missing label fails the test
     * right here.
     */
    static View find(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, text, 1);
        return found.get(0);
    }

    static <T extends Activity> T up(Class<T> type) {
        return Robolectric.setupActivity(type);
    }

    static Activity click(Class<? extends Activity> type, String text) {
        Activity a = up(type);
        find(a.getWindow().getDecorView(), text).performClick();
        return a;
    }

    /**
     * Each call removes the oldest start not yet consumed, so successive calls in one test see the
     * started activities in order.
     */
    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pickedIconIsCropped() {
        EditInfoActivity e = up(EditInfoActivity.class);
        assertNull(pick(e, e.pickLauncher, null));
        // Uri.EMPTY is enough to count as a picked image, and the crop request that follows must
        // use request code 16 and the icon dimension, truncated to int, as outputY.
        ShadowActivity.IntentForResult crop = pick(e, e.pickLauncher, Uri.EMPTY);
        assertEquals(16, crop.requestCode);
        assertEquals((int) e.getResources().getDimension(R.dimen.app_icon_size), crop.intent.getIntExtra("outputY", 0));
        assertTrue(e.cropOutputPath.contains("/launcher_"));
    }

    @Test
    public void galleryMenuForcesOrRemovesTheSelection() throws Exception {
        GallerySettingsActivity a = up(GallerySettingsActivity.class);
        ShadowActivity s = shadowOf(a);
        // Each round clicks the button and answers with an OK result for one content uri, so the
        // list ends with two entries.
        for (String uri : new String[] {"content://p/5", "content://p/6"}) {
            find(a.getWindow().getDecorView(), "Choose photos").performClick();
            s.receiveResult(s.getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.parse(uri)));
        }
        assertEquals(2, a.list.getCount());
        Menu menu = a.toolbar.getMenu();
        // With no item selected the force-now action starts no service; after selecting position 1
        // it starts one, which is then created and run by hand so it writes the current artwork
        // uri built from id 2.
        menu.performIdentifierAction(R.id.action_force_now, 0);
        assertNull(s.getNextStartedService());
        a.list.performItemClick(null, 1, 1);
        menu.performIdentifierAction(R.id.action_force_now, 0);
        Robolectric.buildService(GalleryArtSource.class, s.getNextStartedService()).create().startCommand(0, 1);
        assertEquals(ChosenPhoto.buildUri(2) + "", a.getSharedPreferences("gallery_art_source", 0).getString("current_artwork", ""));
        a.list.performItemClick(null, 0, 0);
        menu.performIdentifierAction(R.id.action_remove, 0);
        // Blocking on an empty task waits for the removal queued earlier on the same executor,
        // provided it runs tasks in order; idling the main looper then applies the list update
        // posted back to it.
        a.background.submit(() -> {}).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("content://p/6", a.list.getItemAtPosition(0));
        assertEquals(1, a.list.getCount());
    }

    @Test
    public void picturePickResetsTheMotionEditor() throws Exception {
        CyvoToActivity a = up(CyvoToActivity.class);
        // The point is added first so the later check can see that a picked picture clears it; the
        // empty file in the app's files directory serves as that picture.
        a.binding.textureView.points.add(new PointF());
        File png = new File(a.getFilesDir(), "p");
        png.createNewFile();
        pick(a, a.pickLauncher, Uri.fromFile(png));
        assertTrue(a.hasImage && a.bitmap != null && a.binding.textureView.points.isEmpty());
        assertEquals(1, a.pointChanges);
        // A canceled pick, with no picture to edit, finishes the activity.
        pick(a, a.pickLauncher, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void predicatesConsumerAndCriticalSections() {
        Activity a = up(Activity.class);
        ComponentName b = new ComponentName("p", "B");
        // The callback is checked against a pair of (activity, intent): it matches only when the
        // intent's component forms a pair with the activity named in the split rule.
        MultiRoleCallback pairs = new MultiRoleCallback(new SplitPairRule(Set.of(Pair.create(a.getComponentName(), b))), 0);
        assertTrue(pairs.test(Pair.create(a, new Intent().setComponent(b))));
        assertFalse(pairs.test(Pair.create(a, new Intent())));
        TargetCallback rule = new TargetCallback(new ActivityRule(Set.of(b)));
        assertTrue(rule.test(new Intent().setComponent(b)));
        List<Object> got = new ArrayList<>();
        new PairCallback((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) got::addAll, null).accept(List.of(1));
        assertEquals(List.of(1), got);
        EventStore store = new EventStore();
        TransportContext ctx = new TransportContext("c");
        // One context holds two timestamps at opposite ends of the long range; each critical
        // section yields one result from them, a count of 1 and a one-element list.
        store.events.put(ctx, new ArrayList<>(List.of(0L, Long.MAX_VALUE)));
        assertEquals(1, new SynchronizationGuard().runCriticalSection(new TargetCallback(store)));
        assertEquals(1, ((List) new SynchronizationGuard().runCriticalSection(new PairCallback(new Uploader(store), ctx))).size());
    }

    @Test
    public void profileAndDisplayResultsAndGuide() {
        List<Object> codes = new ArrayList<>();
        // Runnable::run makes the executor synchronous, so every result code is already in codes
        // when the assert runs; exactly one code, 1, is reported.
        ProfileInstaller.writeProfile(app, Runnable::run, (code, data) -> codes.add(code));
        assertEquals(List.of(1), codes);
        TextView choices = up(ParallaxWallpaperActivity.class).findViewById(R.id.wallpaper_select);
        // Polls at most 300 times, moving the main looper's clock 10 ms each time, so the screen
        // gets about 3 seconds of simulated time to fill the selector with two names, one per
        // line.
        for (int i = 0; i < 300 && choices.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertEquals("parallax_space\nparallax_forest", choices.getText() + "");
    }

    @Test
    public void remoteConfigOnceIn12Hours() throws Exception {
        List<Integer> hits = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            hits.add(1);
            // The first request gets a 500 and every later one a 200 with the body "{}".
            x.sendResponseHeaders(hits.size() == 1 ? 500 : 200, 2);
            x.getResponseBody().write("{}".getBytes());
            x.close();
        });
        server.start();
        // An empty URL must not reach the server; the three runs that follow make the first
        // request, which fails, then a second that succeeds and stores "{}", and the third makes
        // none, for two hits in all.
        RemoteConfig.sUrl = "";
        new ContextRunnable(app, 3).run();
        RemoteConfig.sUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        for (int i = 0; i < 3; i++) new ContextRunnable(app, 3).run();
        server.stop(0);
        RemoteConfig.sUrl = null;
        assertEquals(2, hits.size());
        assertEquals("{}", app.getSharedPreferences("remote_config", 0).getString("config", ""));
    }

    @Test
    public void galleryClicks() throws Exception {
        // Every click call builds a fresh activity, so the screens here do not share state; the
        // permission request must carry request code 3.
        assertEquals(3, shadowOf(click(GallerySettingsActivity.class, "Allow")).getLastRequestedPermission().requestCode);
        click(AboutActivity.class, "About");
        assertTrue(started().getDataString().endsWith("muzei"));
        assertTrue(click(EditInfoActivity.class, "Close").isFinishing());
        click(com.example.feedback_client.MainActivity.class, "FAQ");
        assertTrue(started().getComponent().getClassName().endsWith("FAQActivity"));
        assertEquals(1002, shadowOf(click(com.videoclip.MainActivity.class, "Pick")).getNextStartedActivityForResult().requestCode);
        ParallaxWallpaperActivity main = up(ParallaxWallpaperActivity.class);
        // The all-apps button hides itself when clicked, and the last child of launcher_parts
        // starts the main activity again.
        main.allApps.performClick();
        assertEquals(View.GONE, main.allApps.getVisibility());
        ViewGroup parts = main.findViewById(R.id.launcher_parts);
        parts.getChildAt(parts.getChildCount() - 1).performClick();
        assertEquals(ParallaxWallpaperActivity.class.getName(), started().getComponent().getClassName());
        // Registers an activity for the SHOW_ALARMS action so the clock clicks below can resolve
        // it; both the widget and its inner clock must start an intent filter-equal to this one.
        Intent alarms = new Intent("android.intent.action.SHOW_ALARMS");
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = ri.activityInfo.name = "c";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(alarms, ri);
        HttpServer server = Weather.serve();
        // open("Home") waits until the screen shows the weather for the query, so stopping the
        // server right away still leaves the clock showing "q=Home" with an icon in the left
        // compound-drawable slot.
        ComposeClockWeatherWidgetView w = Weather.open("Home").clockWidget;
        server.stop(0);
        w.performClick();
        assertTrue(alarms.filterEquals(started()));
        LiuDigtalClock clock = (LiuDigtalClock) w.getChildAt(0);
        assertEquals("q=Home", clock.weatherView.getText() + "");
        assertNotNull(clock.weatherView.getCompoundDrawables()[0]);
        clock.performClick();
        assertTrue(alarms.filterEquals(started()));
        ((ViewGroup) main.findViewById(R.id.fab_menu)).getChildAt(1).performClick();
        main.findViewById(R.id.fab_default).performClick();
        // Index 1 of fab_menu and fab_default lead to a dialog whose "default" entry starts the
        // home settings screen and closes the dialog.
        Dialog dg = ShadowDialog.getLatestDialog();
        find(dg.getWindow().getDecorView(), "default").performClick();
        assertEquals("android.settings.HOME_SETTINGS", started().getAction());
        assertFalse(dg.isShowing());
    }

    @Test
    public void sourceClicks() {
        ServiceInfo other = new ServiceInfo();
        other.packageName = "s";
        other.name = "s.Source";
        other.metaData = new android.os.Bundle();
        other.metaData.putString("settingsActivity", "s.Settings");
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = other;
        // One foreign art source is registered with a settingsActivity entry in its metadata; the
        // chooser then holds two rows, and clicking the first opens that settings activity by
        // component with the extra set to true.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.welrovan.auto.wallpaper.api.ArtSource"), ri);
        ParallaxWallpaperActivity a = up(ParallaxWallpaperActivity.class);
        ViewGroup list = a.findViewById(R.id.choose_source);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent i = started();
        assertEquals(new ComponentName("s", "s.Settings"), i.getComponent());
        assertTrue(i.getBooleanExtra("com.welrovan.auto.wallpaper.api.extra.FROM_MUZEI_SETTINGS", false));
        list.getChildAt(1).performClick();
        assertEquals(GallerySettingsActivity.class.getName(), started().getComponent().getClassName());
        // The popup's content click must both show the preview page and close the popup.
        find(a.getWindow().getDecorView(), "Menu").performClick();
        a.popup.getContentView().performClick();
        assertEquals(View.VISIBLE, a.previewPage.getVisibility());
        assertFalse(a.popup.isShowing());
        x6 ad = new x6();
        View v = new View(a);
        ad.bind(v, new x6.b("c"));
        ad.i = new x6.a();
        v.performClick();
        assertEquals("c", ad.i.clicked.get(0).name);
    }
}
