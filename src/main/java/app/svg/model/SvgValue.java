package app.svg.model;

/**
 * A property value, such as a paint.
 */
public class SvgValue {
}
