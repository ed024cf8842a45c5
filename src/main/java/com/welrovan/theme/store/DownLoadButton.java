/*
 * Draws a download button by hand: a grey background, a blue bar whose width follows state and
 * progress, and centered white text. Callers set the public state and progress fields; nothing in
 * this class redraws when they change.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welrovan.parallax.R;

/** The download button: state 0 idle, 1 downloading (progress 0-100), 2 downloaded. */
public class DownLoadButton extends View {
    public int state;
    public int progress;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setColor(Color.rgb(0x9E, 0x9E, 0x9E));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(Color.rgb(0x19, 0x76, 0xD2));
        // Example: width 300 and progress 40 fill 120 px. A state other than 1 or 2 draws no bar.
        canvas.drawRect(0, 0, state == 1 ? w * progress / 100f : state == 2 ? w : 0, h, paint);
        paint.setColor(Color.WHITE);
        String text = state == 1 ? progress + "%" : getResources().getString(state == 2 ? R.string.theme_downloaded : R.string.theme_download);
        // Centers the text vertically with baseline (h - ascent - descent) / 2, where ascent is
        // negative.
        canvas.drawText(text, w / 2f, (h - paint.ascent() - paint.descent()) / 2, paint);
    }
}
