package com.welrovan.theme.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import model.ThemeInfo;

/** The user's own wallpapers. */
public class MineWallpaperView extends FrameLayout {
    /** How the list is shown now. */
    public static int mode;
    public ArrayList wallpaperItems = new ArrayList();

    public MineWallpaperView(Context context) {
        super(context);
        this.context = context;
    }

    public void setWallpapers(ArrayList wallpapers) {
        wallpaperItems = wallpapers;
    }
    public Context context;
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
}
