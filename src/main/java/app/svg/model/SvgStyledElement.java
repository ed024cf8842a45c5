/*
 * Base element with an optional style that stays null until set.
 */
package app.svg.model;

public abstract class SvgStyledElement extends SvgElementBase {
    public SvgStyle style = null;
}
