package rounded.corners.roundcorner.Views;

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
 * on a long press and reports the long click, and a tap clicks it.
 */
public class RippleView extends LinearLayout {
    public float rippleX, rippleY, radius = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /** The TaskRunnable kind that redraws the next frame. */
    private final int frameKind;

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    /** gestureKind and frameKind pick this view's RippleGestureListener and TaskRunnable kinds. */
    protected RippleView(Context context, AttributeSet attrs, int gestureKind, int frameKind) {
        super(context, attrs);
        this.frameKind = frameKind;
        paint.setColor(0x40000000);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this, gestureKind));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // the view's own handling clicks on a tap
        super.onTouchEvent(event);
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
        postDelayed(new app.tasks.TaskRunnable(this, frameKind), 16);
    }

    /** Told when a ripple ends; kept for the row that set it. */
    public Object onCompletionListener;

    public RippleView(Context context) {
        this(context, null);
    }
}
