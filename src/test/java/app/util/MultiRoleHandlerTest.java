/*
 * Tests MultiRoleHandler, built through a different constructor for each role checked, alongside
 * tests of the wallpaper, search, effect and app-list screens. Screen tests use app.click.T
 * helpers to set up inputs such as installed launchers, local servers, picked images and the live
 * wallpaper tab. They then drive clicks, results and broadcasts through Robolectric shadows. The
 * handler tests each build a new instance and check one method's result directly.
 */
package app.util;

import static org.junit.Assert.*;
import static app.click.T.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Activity;
import android.app.WallpaperManager;
import android.view.*;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import app.bitmap.ResourceWrapper;
import app.cache.CacheKey;
import app.factory.Instance;
import app.fragment.FragmentEntry;
import com.android.billingclient.api.r_2;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.example.search.SearchActivity;
import com.google.android.gms.internal.play_billing.zzai;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;
import image.loader.AnimatorHolder;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stats.AdStatsTracker;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHandlerTest {
    Application app = RuntimeEnvironment.getApplication();

    /** The wallpaper tabs, their live tab shown with the live_wallpapers.txt of a local folder. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void liveWallpaperCellsFitScreen() throws Exception {
        // The 360dp x 640dp xxhdpi qualifiers give a 1080 px wide screen at density 3; its width
        // and density are copied into the tracker's static fields before the tab is built.
        AdStatsTracker.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        AdStatsTracker.density = Resources.getSystem().getDisplayMetrics().density;
        LiveWallpaperTabView v = (LiveWallpaperTabView) liveTab().pages.getChildAt(2);
        assertSame(v.adapter, v.recyclerView.getAdapter());
        // For that screen the cells must come out at 490 x 870 px, with two items listed.
        assertEquals(490, v.adapter.itemWidth);
        assertEquals(870, v.adapter.itemHeight);
        assertEquals(2, v.adapter.getItemCount());
    }

    @Test
    public void allAppsShowLabelsAndAnInstallReloadsThem() {
        // Registers two launcher apps whose labels both contain Ma.
        launchers("Mail", "Maps");
        ParallaxWallpaperActivity a = Robolectric.buildActivity(ParallaxWallpaperActivity.class).setup().get();
        java.util.ArrayList<android.view.View> shown = new java.util.ArrayList<>();
        // Flag 1 is FIND_VIEWS_WITH_TEXT, which matches views whose text contains the given text,
        // ignoring case.
        a.allApps.findViewsWithText(shown, "Ma", 1);
        assertEquals(2, shown.size());
        launchers("Mall");
        // Adding Mall and broadcasting PACKAGE_ADDED must make the list reload; idle delivers the
        // broadcast before the search.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:Mall")).putExtra(Intent.EXTRA_UID, 10100));
        shadowOf(Looper.getMainLooper()).idle();
        shown.clear();
        a.allApps.findViewsWithText(shown, "Mall", 1);
        assertEquals(1, shown.size());
        assertEquals(4, ((ViewGroup) a.allApps.getChildAt(0)).getChildCount());
    }

    @Test
    public void downloadedTopSitesSavedAndShown() throws Exception {
        com.sun.net.httpserver.HttpServer server = serve("top_sites_url", "Sky|http://sky.test");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waits for the downloaded list; the saved file must hold the body exactly as served.
        until(() -> a.topSites != null);
        server.stop(0);
        assertEquals("Sky|http://sky.test", new String(Files.readAllBytes(new File(a.getFilesDir(), "TopSites.txt").toPath())));
        assertEquals("Sky", a.topSitesAdapter.sites.get(0).title);
    }

    @Test
    public void chosenEffectShown() {
        PictureEffectSettingActivity a = Robolectric.buildActivity(PictureEffectSettingActivity.class).setup().get();
        TextView text = a.findViewById(R.id.picture_effect_text);
        text.performClick();
        // Picking item 2 in the list dialog opened by the label must store the index and relabel
        // the text.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(2, a.effectIndex);
        assertEquals("Effect 2", text.getText().toString());
    }

    @Test
    public void pickedImageIsWhatInfoShows() throws Exception {
        WallpaperPickerActivity a = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        View info = ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // With nothing picked, the info button only shows a toast.
        pick(a, null);
        info.performClick();
        assertEquals("No wallpaper picked", ShadowToast.getTextOfLatestToast());
        File dunes = png("dunes.png");
        pick(a, Uri.fromFile(dunes));
        info.performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("dunes.png", ((TextView) d.findViewById(R.id.info_pic_title)).getText().toString());
        // The size is the file length in whole kilobytes by integer division; for example, 3000
        // bytes gives 2kb.
        assertEquals(dunes.length() / 1024 + "kb", ((TextView) d.findViewById(R.id.info_pic_size)).getText().toString());
        // For a content Uri the title is its last path segment, the 4 x 4 size comes from the
        // image, and the path shown must name a file that exists.
        Uri content = picture();
        pick(a, content);
        info.performClick();
        d = ShadowDialog.getLatestDialog();
        assertEquals(content.getLastPathSegment(), ((TextView) d.findViewById(R.id.info_pic_title)).getText().toString());
        assertEquals("4", ((TextView) d.findViewById(R.id.info_pic_width)).getText().toString());
        assertEquals("4", ((TextView) d.findViewById(R.id.info_pic_height)).getText().toString());
        assertTrue(new File(((TextView) d.findViewById(R.id.info_pic_path)).getText().toString()).exists());
    }

    @Test
    public void wallpaperSetShowsThirdTab() throws Exception {
        WallpaperTabActivity a = liveTab();
        ((LiveWallpaperTabView) a.pages.getChildAt(2)).recyclerView.getChildAt(0).performClick();
        // Tapping the first live cell asks the system, for a result, to change the live wallpaper.
        Intent change = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
        ((ViewGroup) ((ViewGroup) a.pages.getParent()).getChildAt(0)).getChildAt(0).performClick();
        // Switching to the first tab before the result returns shows that the result itself brings
        // back the third page.
        assertEquals(0, a.pages.getDisplayedChild());
        // A RESULT_OK answer to that request must switch the pages to index 2.
        shadowOf(a).receiveResult(change, Activity.RESULT_OK, null);
        assertEquals(2, a.pages.getDisplayedChild());
    }

    @Test
    public void transformWrapsBitmapAsDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        MultiRoleHandler h = new MultiRoleHandler(app.getResources(), 0);
        // The drawable wraps the very bitmap held by the wrapper, and a null resource gives null
        // rather than a drawable.
        assertSame(bitmap, ((BitmapDrawable) h.transform(new ResourceWrapper(bitmap), null).get()).getBitmap());
        assertNull(h.transform(null, null));
    }

    @Test
    public void factoryGivesStoredInstance() {
        Instance instance = new Instance();
        // create ignores its null argument and returns the stored instance.
        assertSame(instance, new MultiRoleHandler(instance, 0).create(null));
    }

    @Test
    public void recycledKeyClearedAndPooled() {
        MultiRoleHandler pool = new MultiRoleHandler(0);
        CacheKey key = new CacheKey();
        key.value = "v";
        key.extra = "e";
        // Recycling clears both fields and pushes the key onto the pool's deque, where peek finds
        // it at the head.
        pool.recycle(key);
        assertNull(key.value);
        assertNull(key.extra);
        assertSame(key, ((ArrayDeque) pool.target).peek());
    }

    @Test
    public void purchaseTokenOfFirstPurchase() {
        AnimatorHolder holder = new AnimatorHolder(null, 0);
        // The holder's value is a zzai built from an r_2 carrying token, and getPurchaseToken must
        // read that token back.
        holder.value = new zzai(new r_2("token"));
        assertEquals("token", new MultiRoleHandler(holder).getPurchaseToken());
    }

    @Test
    public void fragmentNamedInDescription() {
        FragmentEntry entry = new FragmentEntry();
        // The description must end with the fragment's own string form in braces.
        assertTrue(new MultiRoleHandler(entry, 10).toString().endsWith("{fragment=" + entry + "}"));
    }
}
