package com.welrovan.theme.store.livewallpaper.wavez;

import android.service.wallpaper.WallpaperService;

/** Live wallpaper service; its renderer is not rebuilt, so the engine draws nothing. */
public class XperiaZ02WallpaperServices extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
