package com.welrovan.theme.store.livewallpaper.wavez;

import android.service.wallpaper.WallpaperService;

import wave.WaterRippleWallpaper;

/** Live wallpaper service; its renderer is not rebuilt, so the engine draws nothing. Its engine keeps the wave's state. */
public class XperiaZ01WallpaperServices extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new WaveEngine();
    }

    public class WaveEngine extends Engine {
        public final WaterRippleWallpaper wave = new WaterRippleWallpaper(XperiaZ01WallpaperServices.this);
    }
}
