package ripple;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.facebook.ads.MultiRoleRunnable;

/**
 * A ripple circle from center, drawn frame by frame by updateRunnable. state -1 and 0 fade the
 * circle in and out, 1 only grows and shrinks it. phase: 1 grows while pressed, 2 holds, 3 grows
 * after release, 4 fades out, 0 is idle.
 */
public class RippleAnimationDrawable extends android.graphics.drawable.Drawable {
    public final MultiRoleRunnable updateRunnable = new MultiRoleRunnable(this, 10);
    public final PointF center = new PointF();
    public TimeInterpolator fadeInInterpolator = new DecelerateInterpolator();
    public TimeInterpolator fadeOutInterpolator = new AccelerateInterpolator();
    public int state;
    public int phase;
    public int color = 0x40000000;
    public int duration = 300;
    public int fadeDuration = 150;
    public long startTime;
    public float radius;
    public float alpha = 1f;
    public float fadeProgress;
    private float cx;
    private float cy;
    private float r;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void drawCircle(float cx, float cy, float r) {
        this.cx = cx;
        this.cy = cy;
        this.r = r;
    }

    /** Starts growing the circle; updateRunnable draws it frame by frame. */
    public void start() {
        startTime = android.os.SystemClock.uptimeMillis();
        setState(1);
        scheduleSelf(updateRunnable, startTime);
    }

    public void setState(int phase) {
        this.phase = phase;
    }

    public boolean isRunning() {
        return phase != 0 && phase != 2;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha((int) (alpha * 255));
        canvas.drawCircle(cx, cy, r, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha / 255f;
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
