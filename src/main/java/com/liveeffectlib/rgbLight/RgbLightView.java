/*
 * Draws the RGB light preview from the controller's fields as a rounded stroke. Its sweep gradient
 * moves on by one colour every delay milliseconds, and the view keeps redrawing itself while delay
 * is positive.
 */
package com.liveeffectlib.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import app.colorpicker.RgbEffectController;

/**
 * Preview of the RGB light: a border in the swatch colours (or the single colour), as wide as
 * firstValue with corners of secondValue, stepping round every delay ms.
 */
public class RgbLightView extends View {
    public RgbEffectController controller = new RgbEffectController(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RgbLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public RgbEffectController getController() {
        return controller;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RgbEffectController c = controller;
        int[] colors = c.colors != null ? c.colors : new int[] {c.color};
        int n = colors.length;
        // Picks the colour that starts the sweep: delay 500, three colours and uptime 2600 give
        // 2600 / 500 = 5, then 5 % 3 = 2.
        int step = c.delay > 0 ? (int) (SystemClock.uptimeMillis() / c.delay % n) : 0;
        // One extra slot repeats the first colour, so the sweep ends where it began; with a single
        // colour this still gives the two colours a SweepGradient needs.
        int[] shown = new int[n + 1];
        for (int i = 0; i <= n; i++) {
            shown[i] = colors[(i + step) % n];
        }
        paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, shown, null));
        paint.setStrokeWidth(c.firstValue);
        // Brightness 0 to 100 maps to alpha 0 to 255, so 50 gives 127.
        paint.setAlpha(c.brightness * 255 / 100);
        // Insets the rectangle by half the stroke, so the whole stroke stays inside the view.
        float h = c.firstValue / 2f;
        canvas.drawRoundRect(h, h, getWidth() - h, getHeight() - h, c.secondValue, c.secondValue, paint);
        if (c.delay > 0) {
            postInvalidateDelayed(c.delay);
        }
    }
}
