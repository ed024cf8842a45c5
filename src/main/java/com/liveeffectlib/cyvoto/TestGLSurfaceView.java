package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.os.SystemClock;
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

    /** Plays the motion: its elapsed seconds advance with each frame. */
    public void play() {
        long start = SystemClock.uptimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                controller.state.elapsed = (SystemClock.uptimeMillis() - start) / 1000f;
                refresh();
                postDelayed(this, 16);
            }
        });
    }
}
