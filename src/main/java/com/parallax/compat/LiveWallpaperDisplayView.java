package com.parallax.compat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.profileinstaller.ResultRunnable;

/** Shows a live wallpaper operation's result; results from any thread are posted to it. */
public class LiveWallpaperDisplayView extends TextView {
    public LiveWallpaperDisplayView(Context context) {
        super(context);
    }

    public void postResult(int code, String message) {
        new Handler(Looper.getMainLooper()).post(new ResultRunnable(this, message, code));
    }

    public void handleResult(int code, String message) {
        setText(message);
    }
}
