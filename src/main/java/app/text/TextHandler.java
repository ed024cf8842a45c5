package app.text;

import app.svg.model.TextContainer;

/**
 * Visits the text runs of an SVG text element.
 */
public abstract class TextHandler {
    /** Whether the walk enters node; true unless overridden. */
    public boolean acceptsContainer(TextContainer node) {
        return true;
    }

    public abstract void processText(String str);
}
