package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.opengl.GLSurfaceView;

import motion.MotionController;

/**
 * The GL view that plays the picture's motion.
 */
public class TestGLSurfaceView extends GLSurfaceView {
    public final MotionController controller = new MotionController();

    public TestGLSurfaceView(Context context) {
        super(context);
    }
}
