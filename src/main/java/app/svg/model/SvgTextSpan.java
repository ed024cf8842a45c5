package app.svg.model;

public class SvgTextSpan extends app.text.TextHandler {
    public final SvgRenderer renderer;
    public float posX;
    public float posY;

    /**
     * f and f2 are the pen position where the first run is drawn.
     */
    public SvgTextSpan(SvgRenderer renderer2, float f, float f2) {
        renderer = renderer2;
        posX = f;
        posY = f2;
    }

    @Override
    public void processText(String str) {
        SvgRenderer renderer2 = this.renderer;
        if (renderer2.isVisible()) {
            if (renderer2.state.hasFill) {
                renderer2.canvas.drawText(str, this.posX, this.posY, renderer2.state.fillPaint);
            }
            if (renderer2.state.hasStroke) {
                renderer2.canvas.drawText(str, this.posX, this.posY, renderer2.state.strokePaint);
            }
        }
        // Advance by the fill paint width even when hidden or stroke-only, so following runs stay
        // aligned.
        this.posX += renderer2.state.fillPaint.measureText(str);
    }
}
