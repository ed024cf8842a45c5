package com.welrovan.theme.store;

import android.app.Activity;
import android.widget.GridView;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperStarter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.listener.WallpaperItemClickListener;

/** The grid of my wallpapers: the picker cell, the store wallpapers, then the live ones. */
public class MineWallpaperView extends GridView {
    public static int pickImageRequestCode = 100;
    public final Activity activity;
    public List wallpaperItems = new ArrayList();
    public ArrayList liveWallpaperItems = new ArrayList();
    public int wallpaperSource;
    public final VideoWallpaperStarter videoWallpaperStarter = new VideoWallpaperStarter();

    public MineWallpaperView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOnItemClickListener(new WallpaperItemClickListener(this));
    }

    public boolean isVideoAvailable(String name) {
        return new File(KKStoreTabHostActivity.rootPath + "/.ThemePlay/wallpaper/LiveWallpaper/" + name + ".mp4").exists();
    }
}
