package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.view.View;

/**
 * Shows the points that pin the picture's motion.
 */
public class TextureCoordinateView extends View {
    public TextureCoordinateView(Context context) {
        super(context);
    }
}
