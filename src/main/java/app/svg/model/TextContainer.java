package app.svg.model;

/**
 * A text element whose content the text walk visits.
 */
public interface TextContainer {
}
