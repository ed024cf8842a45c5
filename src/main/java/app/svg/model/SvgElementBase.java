package app.svg.model;

public abstract class SvgElementBase extends SvgObject {
    /** The element's tag, such as "g". */
    public abstract String getNodeName();
}
