package app.svg.model;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws SVG elements on a canvas with the current render state.
 */
public class SvgRenderer {
    public final Canvas canvas;
    public final State state = new State();

    public SvgRenderer(Canvas canvas) {
        this.canvas = canvas;
    }

    public boolean isVisible() {
        return state.visible;
    }

    public static class State {
        public boolean visible = true;
        public boolean hasFill = true;
        public boolean hasStroke;
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
