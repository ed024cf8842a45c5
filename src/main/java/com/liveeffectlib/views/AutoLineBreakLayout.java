package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.theme.store.util.FlowLayout;

import image.loader.CallbackAdapter;

/** The wallpaper's tags, wrapped in rows; tagClickCallback's target opens the tag searches. */
public class AutoLineBreakLayout extends FlowLayout {
    public CallbackAdapter tagClickCallback;

    public AutoLineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
