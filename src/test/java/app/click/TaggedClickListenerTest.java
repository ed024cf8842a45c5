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
import com.liveeffectlib.views.AutoLineBreakLayout;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import image.loader.CallbackAdapter;
import java.io.File;
import java.nio.file.Files;
import model.ThemeInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import recent.RecentAppItem;
import rounded.corners.roundcorner.MainActivity;
import search.SearchResultHolder;

@RunWith(RobolectricTestRunner.class)
public class TaggedClickListenerTest {
    PreviewActivity host;

    @Before
    public void setUp() {
        host = start(PreviewActivity.class);
    }

    @Test
    public void getOpensLauncherPageAndCloses() {
        start(MainActivity.class).findViewById(R.id.corner_recommend).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((LinearLayout) shadowOf(d).getView()).getChildAt(0).performClick();
        assertTrue(next().getDataString().startsWith("https://play.google.com/store/apps/details?id=com.welrovan.notelauncher"));
        assertFalse(d.isShowing());
    }

    View tag(CallbackAdapter callback) {
        AutoLineBreakLayout layout = new AutoLineBreakLayout(host, null);
        layout.tagClickCallback = callback;
        TextView tag = new TextView(host);
        tag.setText("cat");
        layout.addView(tag);
        tag.performClick();
        return tag;
    }

    @Test
    public void tagOpensSearch() {
        tag(new CallbackAdapter(host, 0));
        Intent i = next();
        assertEquals(SearchActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("cat", i.getStringExtra("key_word"));
        assertTrue(i.getBooleanExtra("is_tab", false));
    }

    @Test
    public void tagWithoutCallbackDoesNothing() {
        tag(null);
        assertNull(next());
    }

    SearchResultHolder recent(Intent intent) {
        SearchResultHolder holder = new SearchResultHolder(new View(host));
        RecentAppItem item = new RecentAppItem();
        item.intent = intent;
        holder.bind(item);
        holder.itemView.performClick();
        return holder;
    }

    @Test
    public void recentAppStarts() {
        recent(new Intent(host, SearchActivity.class));
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void missingRecentAppToasts() {
        shadowOf(app()).checkActivities(true);
        recent(new Intent("none"));
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());
    }

    /** The theme tab's rows, loaded from a themes.txt in dir behind the server setting. */
    public static RecyclerView themeRows(File dir) throws Exception {
        Files.write(new File(dir, "themes.txt").toPath(), "a com.a Cute\nb com.b\n".getBytes());
        server(dir);
        RecyclerView list = start(NewThemeTabActivity.class).findViewById(R.id.theme_list);
        until(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void themeToDownloadOpensDownload() throws Exception {
        themeRows(app().getFilesDir()).getChildAt(0).performClick();
        Intent i = next();
        assertEquals(ThemeDownloadActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("a", ((ThemeInfo) i.getSerializableExtra("theme_data")).name);
    }

    @Test
    public void installedThemeOpens() throws Exception {
        ComponentName main = new ComponentName("com.b", "Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
        themeRows(app().getFilesDir()).getChildAt(1).performClick();
        assertEquals(main, next().getComponent());
    }
}
