package app.svg.model;

/**
 * A basic shape element.
 */
public abstract class SvgShape extends SvgStyledElement {
}
