package app.svg.model;

/**
 * A length attribute, such as a centre or a radius.
 */
public class SvgLength {
}
