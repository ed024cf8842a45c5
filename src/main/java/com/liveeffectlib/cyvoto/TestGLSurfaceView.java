package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.view.View;

/** Previews the picture in motion. */
public class TestGLSurfaceView extends View {
    public TestGLSurfaceView(Context context) {
        super(context);
    }

    public void refresh() {
        invalidate();
    }
}
