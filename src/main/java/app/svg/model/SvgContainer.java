/*
 * Contract for SVG nodes that hold children, added one at a time.
 */
package app.svg.model;

import java.util.List;

public interface SvgContainer {
    List getChildren();

    void addChild(SvgObject obj) throws SvgException;
}
