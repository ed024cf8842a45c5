package com.parallax.compat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.profileinstaller.b;

/** Shows a live wallpaper operation's result; results from any thread are posted to it. */
public class LiveWallpaperDisplayView extends TextView {
    public static int sInstanceCount;

    public LiveWallpaperDisplayView(Context context) {
        super(context);
        sInstanceCount++;
    }

    public void postResult(int code, String message) {
        new Handler(Looper.getMainLooper()).post(new b(this, message, code));
    }

    public void handleResult(int code, String message) {
        setText(message);
    }
}
