/*
 * Draws text runs along a path, treating the inherited posX as the distance along the path and
 * posY as the offset across it.
 */
package app.svg.model;

import android.graphics.Path;

public final class TextOnPathSpan extends SvgTextSpan {
    public final Path path;

    /**
     * offset is the start offset along the path; the offset across the path is fixed at 0.
     */
    public TextOnPathSpan(SvgRenderer renderer, Path path, float offset) {
        // posY of 0 is used as the offset across the path for every run.
        super(renderer, offset, 0.0f);

        this.path = path;
    }

    @Override
    public final void processText(String str) {
        if (renderer.isVisible()) {
            if (renderer.state.hasFill) {
                renderer.canvas.drawTextOnPath(str, this.path, this.posX, this.posY, renderer.state.fillPaint);
            }
            if (renderer.state.hasStroke) {
                renderer.canvas.drawTextOnPath(str, this.path, this.posX, this.posY, renderer.state.strokePaint);
            }
        }
        // Moves the start along the path past this run. For example, an offset of 10 and a run
        // measuring 14 put the next run at 24.
        this.posX = renderer.state.fillPaint.measureText(str) + this.posX;
    }
}
