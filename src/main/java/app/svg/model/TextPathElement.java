package app.svg.model;

/**
 * The textPath element: its text follows a path.
 */
public interface TextPathElement extends TextContainer {
}
