/*
 * Group element named "defs", marked as not rendered.
 */
package app.svg.model;

public final class SvgDefsElement extends SvgGroup implements NonRenderedElement {
    @Override
    public final String getNodeName() {
        return "defs";
    }
}
