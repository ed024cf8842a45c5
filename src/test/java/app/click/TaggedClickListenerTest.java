package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.search.SearchActivity;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import java.util.List;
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

    @Test
    public void previewTagOpensSearch() {
        PreviewActivity a = start(PreviewActivity.class, new Intent().putExtra("tags", new String[]{"dog", "cat"}));
        ((ViewGroup) ((ViewGroup) content(a, 0)).getChildAt(1)).getChildAt(1).performClick();
        Intent i = next();
        assertEquals(SearchActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("cat", i.getStringExtra("key_word"));
        assertTrue(i.getBooleanExtra("is_tab", false));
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

    ThemeInfo theme(boolean needDownload) {
        NewThemeTabActivity tab = start(NewThemeTabActivity.class);
        ThemeInfo info = new ThemeInfo();
        info.packageName = "com.t";
        info.needDownload = needDownload;
        tab.showThemes(List.of(info));
        idle();
        RecyclerView list = tab.findViewById(R.id.theme_list);
        list.getChildAt(0).performClick();
        return info;
    }

    @Test
    public void themeToDownloadOpensDownload() {
        theme(true);
        Intent i = next();
        assertEquals(ThemeDownloadActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("com.t", ((ThemeInfo) i.getSerializableExtra("theme_data")).packageName);
    }

    @Test
    public void missingInstalledThemeToasts() {
        theme(false);
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());
    }
}
