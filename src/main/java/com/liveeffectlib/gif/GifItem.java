package com.liveeffectlib.gif;

import android.net.Uri;

import com.liveeffectlib.LiveEffectItem;

/** A GIF or image effect, built in or picked by the user from uri. */
public class GifItem extends LiveEffectItem {
    public boolean builtIn;
    public boolean custom;
    public Uri uri;
}
