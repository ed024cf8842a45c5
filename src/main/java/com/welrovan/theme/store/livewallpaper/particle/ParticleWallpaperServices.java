package com.welrovan.theme.store.livewallpaper.particle;

import android.service.wallpaper.WallpaperService;

/** Live wallpaper service; its renderer is not rebuilt, so the engine draws nothing. */
public class ParticleWallpaperServices extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
