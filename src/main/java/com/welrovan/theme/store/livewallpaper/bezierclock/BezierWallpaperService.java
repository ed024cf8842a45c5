package com.welrovan.theme.store.livewallpaper.bezierclock;

import android.service.wallpaper.WallpaperService;

/** Live wallpaper service; its renderer is not rebuilt, so the engine draws nothing. */
public class BezierWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
