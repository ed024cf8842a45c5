/*
 * Drawable that paints one rectangle over its whole bounds with its own paint object, and reports
 * itself as translucent.
 */
package colorpicker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Fills its bounds with the picked colour. */
public class ColorPreviewDrawable extends Drawable {
    public int color;
    public final Paint paint = new Paint();

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Translucent tells callers the drawable may not fully cover what lies beneath it.
        return PixelFormat.TRANSLUCENT;
    }
}
