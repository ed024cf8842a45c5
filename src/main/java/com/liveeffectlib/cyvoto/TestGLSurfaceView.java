package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import motion.MotionController;

/** The picture-motion preview; its controller holds the motion state. */
public class TestGLSurfaceView extends View {
    public final MotionController controller = new MotionController();

    public TestGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public TestGLSurfaceView(Context context) {
        super(context);
    }

    public void refresh() {
        invalidate();
    }
}
