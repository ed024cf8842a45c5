package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper service that plays a video.
 */
public class VideoWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
