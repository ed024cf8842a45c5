/*
 * Draws each text run on the renderer's canvas at a moving pen position. It uses the fill paint,
 * then the stroke paint, as the current state allows. After each run the pen moves right by the
 * run's width, measured with the fill paint.
 */
package app.svg.model;

public class SvgTextSpan extends app.text.TextHandler {
    public final SvgRenderer renderer;
    public float posX;
    public float posY;

    /**
     * x and y are the pen position where the first run is drawn.
     */
    public SvgTextSpan(SvgRenderer renderer, float x, float y) {
        this.renderer = renderer;
        posX = x;
        posY = y;
    }

    @Override
    public void processText(String str) {
        if (renderer.isVisible()) {
            if (renderer.state.hasFill) {
                renderer.canvas.drawText(str, this.posX, this.posY, renderer.state.fillPaint);
            }
            if (renderer.state.hasStroke) {
                renderer.canvas.drawText(str, this.posX, this.posY, renderer.state.strokePaint);
            }
        }
        // The pen moves even when nothing is drawn, so later runs keep their places.
        this.posX += renderer.state.fillPaint.measureText(str);
    }
}
