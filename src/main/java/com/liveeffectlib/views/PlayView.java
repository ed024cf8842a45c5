/*
 * Fills a bar from the left in proportion to progress out of maxProgress: a 200 px wide view at
 * progress 25 of 100 gets a 50 px wide rectangle.
 */
package com.liveeffectlib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The play button of the picture-motion screen. */
public class PlayView extends View {
    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /** 1 while playing. */
    public int playState;
    public int progress;
    public int maxProgress = 100;
    private final Paint paint = new Paint();

    public PlayView(Context context) {
        super(context);
        paint.setColor(0xFF3F51B5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No bar is drawn when maxProgress is 0 or less, so no width comes from a zero divisor.
        if (maxProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * progress / (float) maxProgress, getHeight(), paint);
        }
    }
}
