package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The play button of the picture-motion screen. */
public class PlayView extends View {
    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
