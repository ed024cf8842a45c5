package app.core.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;
import java.io.File;
import model.LiveWallpaperItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperItemClickListenerTest {
    static final String REL = ".ThemePlay/wallpaper/LiveWallpaper/";
    static final Object[][] KINDS = {{"gradient", GradientWallpaperService.class},
            {"bezier_clock", BezierWallpaperService.class}, {"hypnotic_clock", Clock2WallpaperService.class},
            {"particle", ParticleWallpaperServices.class}, {"xperiaz01", XperiaZ01WallpaperServices.class},
            {"xperiaz02", XperiaZ02WallpaperServices.class}, {"xperiaz03", XperiaZ03WallpaperServices.class},
            {"space", SpaceWallpaperServices.class}};
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    MineTabActivity activity;
    MineWallpaperView view;
    String lw;

    @Before
    public void setUp() throws Exception {
        KKStoreTabHostActivity.rootPath = tmp.getRoot().getPath();
        lw = KKStoreTabHostActivity.rootPath + "/" + REL;
        activity = Robolectric.buildActivity(MineTabActivity.class).setup().get();
        view = new MineWallpaperView(activity);
    }

    StoreWallpaperItem store(String type, String name) {
        StoreWallpaperItem item = new StoreWallpaperItem();
        item.type = type;
        item.name = name;
        item.thumbPath = lw + "thumb/" + name + ".png";
        view.wallpaperItems.add(item);
        return item;
    }

    LiveWallpaperItem live(String type, String name, String background) {
        LiveWallpaperItem item = new LiveWallpaperItem();
        item.type = type;
        item.name = name;
        item.backgroundPath = background;
        view.liveWallpaperItems.add(item);
        return item;
    }

    Intent click(int position) {
        view.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    String service(Intent chooser) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        return ((ComponentName) chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName();
    }

    String pref(String key) {
        return activity.getSharedPreferences("live_wallpaper_shared_preferences", 0).getString(key, null);
    }

    void files() throws Exception {
        for (Object[] kind : KINDS) Wait.write(new File(lw + kind[0] + "/background.jpg"), new byte[1]);
        Wait.write(new File(lw + "space.zip"), new byte[1]);
    }

    @Test
    public void firstCellOpensImagePicker() {
        view.performItemClick(null, 0, 0);
        assertEquals("image/*", shadowOf(activity).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void normalOpensSetOrCropperWithFullImage() throws Exception {
        File full = Wait.write(new File(lw + "a.jpg"), new byte[1]);
        store("normal", "a");
        view.performItemClick(null, 1, 1);
        Intent set = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(full.getPath(), set.getData().getPath());
        WallpaperTabActivity.useCropper = true;
        view.performItemClick(null, 1, 1);
        WallpaperTabActivity.useCropper = false;
        assertEquals(WallpaperCropperActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void storeKindsStartTheirServiceOnceFilesExist() throws Exception {
        for (Object[] kind : KINDS) store((String) kind[0], (String) kind[0]);
        assertNull(click(2));
        files();
        for (int i = 0; i < KINDS.length; i++) assertEquals(((Class) KINDS[i][1]).getName(), service(click(i + 1)));
        assertEquals(lw + "bezier_clock/background.jpg", pref("bezier_clock_background"));
        assertEquals(REL + "particle/background.jpg", pref("particle_background"));
        assertEquals(lw + "space", pref("space_wallpaper_path"));
    }

    @Test
    public void liveKindsCountAfterStoreItems() throws Exception {
        store("normal", "a");
        for (Object[] kind : KINDS) {
            String name = (String) kind[0];
            live(name, name, (name.endsWith("clock") ? lw : REL) + name + "/background.jpg");
        }
        LiveWallpaperItem space = (LiveWallpaperItem) view.liveWallpaperItems.get(KINDS.length - 1);
        space.zipPath = lw + "space.zip";
        space.folderPath = lw + "space";
        files();
        for (int i = 0; i < KINDS.length; i++) assertEquals(((Class) KINDS[i][1]).getName(), service(click(i + 2)));
        assertEquals("particle", pref("particle_name"));
        assertEquals("bezier_clock", pref("bezier_clock_name"));
        assertEquals(lw + "space", pref("space_wallpaper_path"));
        assertNull(click(KINDS.length + 2));
    }

    @Test
    public void rippleStoresPathsAndVideoStartsOrPreviews() throws Exception {
        Wait.write(new File(lw + "r/background.png"), new byte[1]);
        Wait.write(new File(lw + "r/mask.png"), new byte[1]);
        Wait.write(new File(lw + "v.mp4"), new byte[1]);
        store("type_water_ripple_wallpaper", "r");
        store("type_video_wallpaper", "v");
        LiveWallpaperItem ripple = live("type_water_ripple_wallpaper", "r2", REL + "r/background.png");
        ripple.maskPath = REL + "r/mask.png";
        live("type_video_wallpaper", "x", null).videoUrl = "http://127.0.0.1/x.mp4";
        assertNull(click(1));
        assertEquals(REL + "r/mask.png", pref("water_ripple_wallpaper_mask_path"));
        assertEquals("action_change_wave_wallpaper", shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals(VideoWallpaperService.class.getName(), service(click(2)));
        assertEquals("v", activity.getSharedPreferences("live_wallpaper_shared_preferences", 0).getString("video_path", null));
        activity.getSharedPreferences("live_wallpaper_shared_preferences", 0).edit().clear().commit();
        assertNull(click(3));
        assertEquals(REL + "r/background.png", pref("water_ripple_wallpaper_background_path"));
        Intent preview = click(4);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("x", preview.getStringExtra("name"));
        assertEquals(1, preview.getIntExtra("index", -1));
        assertEquals("http://127.0.0.1/x.mp4", preview.getStringExtra("video_url"));
    }
}
