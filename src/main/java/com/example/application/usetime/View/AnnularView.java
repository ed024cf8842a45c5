package com.example.application.usetime.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A ring that fills up to progress of max; a thread steps it, message 16 redraws it. */
public class AnnularView extends View {
    public int max = 100;
    public volatile int progress;
    public volatile boolean running;
    /** ms between steps. */
    public int delay = 10;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 16) {
            invalidate();
        }
        return true;
    });
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnnularView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90,
                360f * progress / Math.max(1, max), false, paint);
    }

    /** Steps progress up to max on its own thread. */
    public void start() {
        running = true;
        new Thread(new com.facebook.ads.MultiRoleRunnable(this, 7)).start();
    }
}
