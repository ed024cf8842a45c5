package com.liveeffectlib.cyvoto;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.cyvoto.binding.CyvoToActivityBinding;

/**
 * The picture-motion screen; while it plays, progressRunnable moves the play view's progress.
 */
public class CyvoToActivity extends Activity {
    public CyvoToActivityBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Moves the progress (a MediaTask of kind 11 and up) and posts itself again every 300 ms. */
    public Runnable progressRunnable;
}
