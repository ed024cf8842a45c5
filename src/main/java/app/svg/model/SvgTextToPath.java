/*
 * Turns text runs into glyph outlines and appends them to one output path. Each run starts at the
 * pen x on a fixed baseline, and x moves right by the run's fill-paint width after every run.
 */
package app.svg.model;

import android.graphics.Path;

public final class SvgTextToPath extends app.text.TextHandler {
    public final float baseY;
    public final SvgRenderer renderer;
    public final Path outputPath;
    public float posX;

    public SvgTextToPath(SvgRenderer renderer, float x, float baseY, Path path) {
        this.renderer = renderer;
        posX = x;
        this.baseY = baseY;
        outputPath = path;
    }

    @Override
    public final boolean acceptsContainer(TextContainer node) {
        // Text-path containers are refused, so their text adds no outlines here.
        return !(node instanceof TextPathElement);
    }

    @Override
    public final void processText(String str) {
        Path path;

        if (renderer.isVisible()) {
            // Each run gets its own outline path, which is then appended to the shared output
            // path.
            path = new Path();

            renderer.state.fillPaint.getTextPath(str, 0, str.length(), this.posX, this.baseY, path);
            this.outputPath.addPath(path);
        }

        // The pen moves even when the run is not visible, so later runs stay in place.
        this.posX += renderer.state.fillPaint.measureText(str);
    }
}
