package app.svg.model;

/**
 * A node of the SVG document tree.
 */
public abstract class SvgObject {
}
