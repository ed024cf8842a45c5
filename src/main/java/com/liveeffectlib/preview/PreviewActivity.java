package com.liveeffectlib.preview;

import android.app.Activity;

/** Previews a live wallpaper with its tags. */
public class PreviewActivity extends Activity {
}
