/*
 * Robolectric tests of click handling on further screens: the corner style choice, the floating
 * action menu, weather entries, back buttons, the upgrade dialog's later button, app
 * recommendations with and without a store app, the theme filter popup, likes, and a tab switched
 * through a broadcast. Each test starts the screen it needs, clicks, and asserts on views, saved
 * preferences, whether the activity finishes, or the next intent started.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.widget.*;
import com.da.config.activity.AppRecommendActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.example.application.usetime.AppStatsApplicationActivity;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.material.widget.FloatingActionMenu;
import com.parallax.ad.billing.UpgradePrimeDialogActivity;
import com.weather.widget.*;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.*;
import com.welrovan.theme.store.util.FlowLayout;
import model.ThemeInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import prefs.PreferenceWriter;
import rounded.corners.roundcorner.*;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    @Test
    public void styleOkSavesStyleAndCloses() {
        start(MainActivity.class).findViewById(R.id.corner_style).performClick();
        // The intent produced by the corner_style click is used to start CornerStyleActivity, so
        // the activity gets the same extras.
        CornerStyleActivity a = start(CornerStyleActivity.class, next());
        ((RadioButton) a.findViewById(R.id.corner_style_cut)).setChecked(true);
        a.findViewById(R.id.corner_style_ok).performClick();
        // Picking the cut style stores 1 under pref_style_selected.
        assertEquals(1, prefs().getInt("pref_style_selected", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void menuButtonOpensAndCloses() {
        FloatingActionMenu menu = start(ParallaxWallpaperActivity.class).findViewById(R.id.fab_menu);
        View item = menu.getChildAt(0);
        View button = menu.getChildAt(1);
        // Items start invisible. After the first click and idle the menu is opened and the item
        // shows, and the second click closes it with no idle call in between.
        assertEquals(View.INVISIBLE, item.getVisibility());
        button.performClick();
        idle();
        assertTrue(menu.opened);
        assertEquals(View.VISIBLE, item.getVisibility());
        button.performClick();
        assertFalse(menu.opened);
        assertEquals(View.INVISIBLE, item.getVisibility());
    }

    @Test
    public void weatherClickShowsNextEntry() throws Exception {
        com.sun.net.httpserver.HttpServer server = Weather.serve();
        WidgetWeatherActivity a = Weather.open("a");
        Weather.enter(a, "b");
        // The server is stopped before any click, so the clicks cannot depend on it.
        server.stop(0);
        // Each click on the name moves to the next stored entry: first "q=a", then "q=b".
        a.nameView.performClick();
        assertEquals("q=a", a.nameView.getText().toString());
        a.nameView.performClick();
        assertEquals("q=b", a.nameView.getText().toString());
    }

    @Test
    public void backClosesUsageScreen() {
        AppStatsApplicationActivity a = start(AppStatsApplicationActivity.class);
        content(a, 0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesWallpaperList() {
        WallpaperListActivity a = start(WallpaperListActivity.class);
        ((ViewGroup) content(a, 0)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void guideTapCloses() {
        GuideSetDefaultActivity a = start(GuideSetDefaultActivity.class);
        a.guideView.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterStoresNoShowAndCloses() {
        // Clearing the static instance field makes sure a writer left over from an earlier test is
        // not reused.
        ReflectionHelpers.setStaticField(PreferenceWriter.class, "instance", null);
        UpgradePrimeDialogActivity a = start(UpgradePrimeDialogActivity.class);
        a.noShowCheckBox.setChecked(true);
        a.findViewById(R.id.prime_later).performClick();
        // The flag is written only when the box is ticked; the next test checks that with the box
        // unticked the key stays absent.
        assertTrue(app().getSharedPreferences("launcher_extra_pre_name", 0).getBoolean("no_show_popup_prime", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterUncheckedStoresNothing() {
        UpgradePrimeDialogActivity a = start(UpgradePrimeDialogActivity.class);
        a.findViewById(R.id.prime_later).performClick();
        assertFalse(app().getSharedPreferences("launcher_extra_pre_name", 0).contains("no_show_popup_prime"));
        assertTrue(a.isFinishing());
    }

    /**
     * Used by both store tests: it opens the recommendation for com.x, clicks its first content
     * view, and checks that the package was recorded as the last one clicked.
     */
    AppRecommendActivity recommend() {
        AppRecommendActivity a = start(AppRecommendActivity.class, new Intent().putExtra("package_name", "com.x"));
        content(a, 0).performClick();
        assertTrue(app().getSharedPreferences("mix_ad_pref", 0).getStringSet("pref_last_click_pkg", null).contains("com.x"));
        return a;
    }

    @Test
    public void getItOpensStore() {
        ComponentName store = new ComponentName("com.android.vending", "Store");
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(store, filter);
        recommend();
        // With an activity for market links the click opens the market URI;
        // getItWithoutStoreOpensWebPage expects the web URL for the same package instead.
        assertEquals("market://details?id=com.x", next().getDataString());
    }

    @Test
    public void getItWithoutStoreOpensWebPage() {
        recommend();
        assertEquals("https://play.google.com/store/apps/details?id=com.x", next().getDataString());
    }

    @Test
    public void filterShowsPopupWithSelectedTag() {
        NewThemeTabActivity a = start(NewThemeTabActivity.class);
        // A preselected "Cute" tag should show as index 1 of the three style chips and set
        // selectedStyle to "1".
        a.selectedTags.add("Cute");
        a.findViewById(R.id.theme_filter).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        FlowLayout style = popup.getContentView().findViewById(R.id.pop_filter_style_fl);
        assertEquals(3, style.getChildCount());
        assertEquals(1, style.selectedIndex);
        assertEquals("1", a.selectedStyle);
    }

    @Test
    public void likeTogglesCount() {
        ThemeInfo info = new ThemeInfo();
        info.packageName = "p";
        info.localLikeNum = 5;
        ThemeApplyActivity a = start(ThemeApplyActivity.class, new Intent().putExtra("theme_data", info));
        TextView num = a.findViewById(R.id.like_num);
        // Starting from 5 likes, one click shows 6 and marks the theme liked, and a second click
        // returns to 5 and unliked.
        a.findViewById(R.id.like_icon).performClick();
        assertEquals("6", num.getText().toString());
        assertTrue(a.themeInfo.liked);
        a.findViewById(R.id.like_icon).performClick();
        assertEquals("5", num.getText().toString());
        assertFalse(a.themeInfo.liked);
    }

    @Test
    public void tab3dOpensThroughItsReceiver() {
        // the receiver tells changeListener (CallbackAdapter.onComplete), which shows the tab
        WallpaperTabActivity a = start(WallpaperTabActivity.class);
        ((ViewGroup) ((ViewGroup) content(a, 0)).getChildAt(0)).getChildAt(1).performClick();
        // The tab click sends a broadcast limited to this package; after idle, pages must show its
        // second child.
        assertEquals(app().getPackageName(), shadowOf(app()).getBroadcastIntents().get(0).getPackage());
        idle();
        assertEquals(1, a.pages.getDisplayedChild());
    }
}
