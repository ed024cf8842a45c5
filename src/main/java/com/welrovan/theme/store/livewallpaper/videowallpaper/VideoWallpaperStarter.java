package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;

import wallpaper.LiveWallpaperSetter;

/** Opens the system preview of the video wallpaper. */
public class VideoWallpaperStarter {
    public void start(Activity activity) {
        LiveWallpaperSetter.startLiveWallpaper(activity, VideoWallpaperService.class);
    }
}
