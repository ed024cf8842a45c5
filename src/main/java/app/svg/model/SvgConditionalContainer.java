/*
 * Base for SVG elements that keep an ordered child list, an element id and conditional-processing
 * sets for required features, extensions and formats. Each set is null until its setter runs, and
 * the setter keeps the caller's set rather than a copy.
 */
package app.svg.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SvgConditionalContainer extends SvgStyledElement implements SvgContainer, ConditionalElement {
    /**
     * Children keep the order of addChild calls, and duplicates are kept.
     */
    public List children = new ArrayList();
    public Set requiredFeatures = null;
    public String elementId = null;
    public Set requiredExtensions = null;
    public Set requiredFormats = null;

    @Override
    public final List getChildren() {
        return this.children;
    }

    @Override
    public final Set getIgnoredSet() {
        return null;
    }

    @Override
    public final String getElementId() {
        return this.elementId;
    }

    @Override
    public final void setRequiredFeatures(HashSet hashSet) {
        this.requiredFeatures = hashSet;
    }

    @Override
    public final Set getRequiredFeatures() {
        return this.requiredFeatures;
    }

    /**
     * Ignored sets are not stored: the setter drops its argument and getIgnoredSet always returns
     * null.
     */
    @Override
    public final void setIgnoredSet(HashSet hashSet) {
    }

    @Override
    public final void setRequiredFormats(HashSet hashSet) {
        this.requiredFormats = hashSet;
    }

    @Override
    public final Set getRequiredFormats() {
        return this.requiredFormats;
    }

    @Override
    public final void setRequiredExtensions(HashSet hashSet) {
        this.requiredExtensions = hashSet;
    }

    @Override
    public final Set getRequiredExtensions() {
        return this.requiredExtensions;
    }

    @Override
    public final void setElementId(String str) {
        this.elementId = str;
    }

    /**
     * Appends without any type check; subclasses may override this to reject children.
     */
    @Override
    public void addChild(SvgObject svgObject) throws SvgException {
        this.children.add(svgObject);
    }
}
