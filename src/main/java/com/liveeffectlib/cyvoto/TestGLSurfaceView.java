package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** Previews the picture in motion. */
public class TestGLSurfaceView extends GLSurfaceView {
    public TestGLSurfaceView(Context context) {
        super(context);
    }

    public void refresh() {
        invalidate();
    }
}
