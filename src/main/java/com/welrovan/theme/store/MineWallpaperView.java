package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;
import android.widget.GridView;
import app.core.listener.WallpaperItemClickListener;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperStarter;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import model.ThemeInfo;

/** The grid of my wallpapers: the picker cell, the store wallpapers, then the live ones. */
public class MineWallpaperView extends GridView {
    /** How the list is shown now. */
    public static int mode;
    /** The store reports the loaded wallpapers to this. */
    public final store.StoreCallback storeCallback = new image.loader.CallbackAdapter(this, 0);
    public ArrayList wallpaperItems = new ArrayList();

    public void setWallpapers(ArrayList wallpapers) {
        wallpaperItems = wallpapers;
    }
    /** Installed themes found by the scan (TaskRunnable kind 6). */
    public ArrayList themes;

    /** Adds a theme for each package of the activities found, once per package. */
    public void addThemes(PackageManager packageManager, List<ResolveInfo> found) {
        File dir = new File(context.getFilesDir(), "theme_wallpaper");
        dir.mkdirs();
        for (ResolveInfo info : found) {
            String pkg = info.activityInfo.packageName;
            boolean known = false;
            for (Object theme : themes) {
                known |= pkg.equals(((ThemeInfo) theme).packageName);
            }
            if (!known) {
                ThemeInfo theme = new ThemeInfo();
                theme.packageName = pkg;
                theme.wallpaperPath = new File(dir, pkg + ".png").getPath();
                themes.add(theme);
            }
        }
    }
    public static int pickImageRequestCode = 100;
    public final Activity activity;
    public final Context context;
    public ArrayList liveWallpaperItems = new ArrayList();
    public int wallpaperSource;
    public final VideoWallpaperStarter videoWallpaperStarter = new VideoWallpaperStarter();

    public MineWallpaperView(Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        setOnItemClickListener(new WallpaperItemClickListener(this));
        themeScan.start();
    }

    /** Finds the installed themes. */
    public final Thread themeScan = new Thread(new app.tasks.TaskRunnable(this, 6));

    public boolean isVideoAvailable(String name) {
        return new File(KKStoreTabHostActivity.rootPath + "/.ThemePlay/wallpaper/LiveWallpaper/" + name + ".mp4").exists();
    }
}
