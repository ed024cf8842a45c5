/*
 * Keeps the colour as an HSV triple plus an alpha, and draws it as a saturation/value square over
 * a hue bar, with an optional alpha bar below, each separated by a gap. ACTION_DOWN picks which
 * area a gesture edits, and later events keep editing that area. Every edit reports the new colour
 * to listener. Each cached gradient is nulled by whatever changes it, and onDraw rebuilds it on
 * the next frame.
 */
package com.liveeffectlib.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An HSV colour picker: a saturation (across) and value (down) square, a hue bar under it and,
 * when alphaSliderVisible, an alpha bar. The shaders are cached until what they show changes.
 */
public class ColorPickerView extends View {
    public boolean alphaSliderVisible;
    public Shader valShader, satShader, alphaShader;
    public OnColorSelectedListener listener;
    /**
     * Starts at hue 0, saturation 0, value 1, which is white.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    /**
     * The area chosen at ACTION_DOWN: 0 square, 1 hue bar, 2 alpha bar. Move events keep it even
     * after the finger leaves that area.
     */
    private int touched;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float bar, gap;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp bars and 8 dp gaps converted to pixels, e.g. 72 px and 24 px at density 3.
        bar = 24 * getResources().getDisplayMetrics().density;
        gap = 8 * getResources().getDisplayMetrics().density;
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setColor(int color, boolean notifyListener) {
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        // valShader is kept because it depends only on the square's height, not on the colour.
        satShader = null;
        alphaShader = null;
        invalidate();
        if (notifyListener && listener != null) {
            listener.onColorSelected(getColor());
        }
    }

    private float squareHeight() {
        // The square gets the height left after one bar plus gap, or two when the alpha bar shows.
        // For example, 600 px at density 3 with alpha gives 600 - 2 * 96 = 408.
        return getHeight() - (alphaSliderVisible ? 2 : 1) * (bar + gap);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        valShader = null;
        satShader = null;
        alphaShader = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), sq = squareHeight();
        if (valShader == null) {
            // A vertical white-to-black gradient. Multiplied with the horizontal white-to-hue one,
            // it gives the pure hue at the top right and black along the bottom.
            valShader = new LinearGradient(0, 0, 0, sq, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        }
        if (satShader == null) {
            satShader = new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(new float[]{hsv[0], 1f, 1f}), Shader.TileMode.CLAMP);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, sq, paint);
        int[] hues = new int[7];
        // Seven stops at 0, 60 … 360 degrees. The last stop wraps back to red, so the bar runs
        // from red to red.
        for (int i = 0; i < 7; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, sq + gap, w, sq + gap + bar, paint);
        if (alphaSliderVisible) {
            if (alphaShader == null) {
                int opaque = Color.HSVToColor(hsv);
                // The current colour, fully transparent at the left and opaque at the right.
                alphaShader = new LinearGradient(0, 0, w, 0, opaque & 0xFFFFFF, opaque, Shader.TileMode.CLAMP);
            }
            paint.setShader(alphaShader);
            canvas.drawRect(0, sq + 2 * gap + bar, w, sq + 2 * (gap + bar), paint);
        }
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gap / 3);
        paint.setColor(Color.GRAY);
        // The marker sits at saturation across and inverted value down, e.g. s 0.5 and v 0.25 on a
        // 300 by 300 square lands at (150, 225).
        canvas.drawCircle(hsv[1] * w, (1 - hsv[2]) * sq, gap, paint);
        canvas.drawLine(hsv[0] / 360f * w, sq + gap, hsv[0] / 360f * w, sq + gap + bar, paint);
        if (alphaSliderVisible) {
            canvas.drawLine(alpha / 255f * w, sq + 2 * gap + bar, alpha / 255f * w, sq + 2 * (gap + bar), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float sq = squareHeight();
        // x is clamped to 0..1, so drags past either edge pin to that end.
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 0 the square, 1 the hue bar, 2 the alpha bar
            touched = event.getY() <= sq ? 0 : event.getY() <= sq + gap + bar || !alphaSliderVisible ? 1 : 2;
        }
        if (touched == 0) {
            hsv[1] = x;
            hsv[2] = 1f - Math.max(0f, Math.min(1f, event.getY() / sq));
        } else if (touched == 1) {
            // Scaling by 359.9 keeps the right edge below 360, which would equal hue 0.
            hsv[0] = x * 359.9f;
            // A new hue changes the square's saturation gradient.
            satShader = null;
        } else {
            // For example, x 0.5 gives Math.round(127.5), which is 128.
            alpha = Math.round(x * 255);
        }
        // The alpha gradient shows the current colour, so every edit rebuilds it.
        alphaShader = null;
        invalidate();
        if (listener != null) {
            listener.onColorSelected(getColor());
        }
        // Consumes every event so the view receives the whole gesture.
        return true;
    }
}
