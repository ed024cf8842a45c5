package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The layer over the picture where motion points are set. */
public class TextureCoordinateView extends View {
    public TextureCoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public TextureCoordinateView(Context context) {
        super(context);
    }
}
