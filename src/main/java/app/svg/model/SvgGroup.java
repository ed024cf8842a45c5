package app.svg.model;

public class SvgGroup extends SvgConditionalContainer {
    @Override
    public String getNodeName() {
        return "g";
    }
}
