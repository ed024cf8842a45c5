package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;

/** Previews a video wallpaper. */
public class VideoPreviewActivity extends Activity {
}
