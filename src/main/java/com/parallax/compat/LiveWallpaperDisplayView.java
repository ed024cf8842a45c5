package com.parallax.compat;

import android.content.Context;
import android.widget.TextView;

import androidx.profileinstaller.b;

/** Shows a live wallpaper operation's result; results from any thread are posted to it. */
public class LiveWallpaperDisplayView extends TextView {
    public static int sInstanceCount;
    public int resultCode = -1;

    public LiveWallpaperDisplayView(Context context) {
        super(context);
        sInstanceCount++;
    }

    public void postResult(int code, String message) {
        post(new b(this, message, code));
    }

    public void handleResult(int code, String message) {
        resultCode = code;
        setText(message);
    }
}
