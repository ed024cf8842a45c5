package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import app.tasks.RippleGestureListener;

/**
 * A layout that draws a growing ripple from a touch point; its gesture listener starts the ripple
 * on a long press and reports the long click.
 */
public class RippleView extends LinearLayout {
    public float rippleX, rippleY, radius = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x40000000);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this, 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void startRipple(MotionEvent event) {
        rippleX = event.getX();
        rippleY = event.getY();
        radius = 0;
        invalidate();
    }

    public void notifyClick(Boolean longClick) {
        if (longClick) {
            performLongClick();
        } else {
            performClick();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius < 0) {
            return;
        }
        canvas.drawCircle(rippleX, rippleY, radius, paint);
        radius = radius > Math.hypot(getWidth(), getHeight()) ? -1 : radius + 16;
        postDelayed(new app.tasks.TaskRunnable(this, 7), 16);
    }

    public RippleView(Context context) {
        this(context, null);
    }
}
