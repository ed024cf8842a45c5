/*
 * Ellipse shape named "ellipse", with centre and x/y radius lengths that start as null.
 */
package app.svg.model;

public final class SvgEllipse extends SvgShape {
    public SvgLength centerX;
    public SvgLength centerY;
    public SvgLength radiusX;
    public SvgLength radiusY;

    @Override
    public final String getNodeName() {
        return "ellipse";
    }
}
