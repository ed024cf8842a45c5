package app.svg.model;

/**
 * The style properties given on an element.
 */
public class SvgStyle {
}
