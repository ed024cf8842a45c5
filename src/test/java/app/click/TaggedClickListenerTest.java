/*
 * Robolectric tests of click listeners across several screens. A recommend dialog's first item
 * opens a store page. A preview tag starts a keyword search over wallpapers fetched from a local
 * HTTP server. Recent-apps rows are built from seeded usage stats. Theme rows come from a
 * themes.txt file and open either a download screen or an app that is already installed. recent
 * and themeRows build the fixtures, tap sends a real down/up touch pair, and until covers the
 * asynchronous loads.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.search.SearchActivity;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import java.io.File;
import java.nio.file.Files;
import model.ThemeInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import rounded.corners.roundcorner.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TaggedClickListenerTest {
    @Test
    public void getOpensLauncherPageAndCloses() {
        start(MainActivity.class).findViewById(R.id.corner_recommend).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((LinearLayout) shadowOf(d).getView()).getChildAt(0).performClick();
        // Only the prefix is checked, so any query parameters after the id do not matter.
        assertTrue(next().getDataString().startsWith("https://play.google.com/store/apps/details?id=com.welrovan.notelauncher"));
        assertFalse(d.isShowing());
    }

    @Test
    public void previewTagSearchesWallpapers() throws Exception {
        // allItems is static and outlives a single test, so it is emptied before this search fills
        // it.
        SearchActivity.allItems.clear();
        // Three wallpapers: Harbour has a sea tag, 'Sea cliff' has sea only in its name, and Dawn
        // has neither.
        com.sun.net.httpserver.HttpServer server = serve("wallpaper_list_url", "{wallpapers:[{name:Dawn,tags:[sky]},{name:Harbour,tags:[city,sea]},{name:'Sea cliff',tags:[sky]}]}");
        ListView rows = start(com.parallax.compat.ParallaxWallpaperActivity.class).wallpaperPage;
        until(() -> rows.getChildCount() == 3);
        // Stopped once the rows are in. The steps below use only the loaded list.
        server.stop(0);
        // Row 1 is Harbour, whose tags are city and sea.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        PreviewActivity a = start(PreviewActivity.class, next());
        ((ViewGroup) ((ViewGroup) content(a, 0)).getChildAt(1)).getChildAt(1).performClick();
        Intent i = next();
        assertEquals("sea", i.getStringExtra("key_word"));
        assertTrue(i.getBooleanExtra("is_tab", false));
        ListView found = (ListView) content(start(SearchActivity.class, i), 0);
        // sea matches Harbour by its tag and 'Sea cliff' by its name regardless of case, while
        // Dawn matches nothing, which gives two rows.
        assertEquals(2, found.getChildCount());
        assertEquals("Harbour", ((TextView) found.getChildAt(0)).getText().toString());
        assertEquals("Sea cliff", ((TextView) found.getChildAt(1)).getText().toString());
        found = (ListView) content(start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("key_word", "snow")), 0);
        // Without is_tab and with a keyword that matches nothing, the list is empty.
        assertEquals(0, found.getCount());
    }

    /**
     * Each package gets a launcher activity named Main and one usage entry last used at now minus
     * its index, so earlier arguments count as more recent.
     */
    RecyclerView recent(String... apps) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        long now = System.currentTimeMillis();
        for (int i = 0; i < apps.length; i++) {
            ComponentName c = new ComponentName(apps[i], "Main");
            pm.addActivityIfNotPresent(c);
            IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
            f.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(c, f);
            // Interval 0 is UsageStatsManager's daily interval.
            shadowOf((android.app.usage.UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(0,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(apps[i]).setFirstTimeStamp(now).setLastTimeStamp(now).setLastTimeUsed(now - i).build());
        }
        RecyclerView list = start(com.example.search.SearchActivity.class).findViewById(R.id.recent_apps);
        // An exact 300x300 measure and layout make the list bind its rows, so getChildAt returns
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        return list;
    }

    @Test
    public void recentAppsListedAndStarted() {
        RecyclerView list = recent("com.a", "com.b");
        // com.a has offset 0, so it is the most recent and comes first. The text shown is its
        // package name.
        assertEquals("com.a", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("com.b", next().getComponent().getPackageName());
    }

    @Test
    public void missingRecentAppToasts() {
        RecyclerView list = recent("com.a");
        // checkActivities makes startActivity throw when nothing resolves, so removing com.a's
        // Main leads to the not-found toast.
        shadowOf(app()).checkActivities(true);
        shadowOf(app().getPackageManager()).removeActivity(new ComponentName("com.a", "Main"));
        list.getChildAt(0).performClick();
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());
    }

    /** The theme tab's rows, loaded from a themes.txt in dir behind the server setting. */
    public static RecyclerView themeRows(File dir) throws Exception {
        // Two space-separated lines: a's line carries a third field, Cute, and b's has none.
        Files.write(new File(dir, "themes.txt").toPath(), "a com.a Cute\nb com.b\n".getBytes());
        server(dir);
        RecyclerView list = start(NewThemeTabActivity.class).findViewById(R.id.theme_list);
        until(() -> list.getChildCount() == 2);
        return list;
    }

    /** A finger's tap on a row, beside its like icon. */
    static void tap(View row) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same point form a single tap. idle then runs the posted
        // click.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 300, 5, 0));
        idle();
    }

    @Test
    public void themeToDownloadOpensDownload() throws Exception {
        RecyclerView rows = themeRows(app().getFilesDir());
        assertEquals("a", ((TextView) rows.getChildAt(0).findViewById(R.id.theme_name)).getText().toString());
        assertEquals("b", ((TextView) rows.getChildAt(1).findViewById(R.id.theme_name)).getText().toString());
        tap(rows.getChildAt(0));
        Intent i = next();
        assertEquals(ThemeDownloadActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("a", ((ThemeInfo) i.getSerializableExtra("theme_data")).name);
        // The tap must start exactly one activity.
        assertNull(next());
    }

    @Test
    public void installedThemeOpens() throws Exception {
        // com.b is registered with a launcher activity Main, so the tap on b opens it instead of a
        // download screen.
        ComponentName main = new ComponentName("com.b", "Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
        tap(themeRows(app().getFilesDir()).getChildAt(1));
        assertEquals(main, next().getComponent());
    }
}
