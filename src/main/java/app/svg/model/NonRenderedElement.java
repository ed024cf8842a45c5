package app.svg.model;

/**
 * Marks an element that is never drawn itself.
 */
public interface NonRenderedElement {
}
