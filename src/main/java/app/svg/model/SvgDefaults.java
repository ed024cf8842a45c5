/*
 * SvgValue with one shared instance, reached through INSTANCE.
 */
package app.svg.model;

public final class SvgDefaults extends SvgValue {
    public static final SvgDefaults INSTANCE = new SvgDefaults();
}
