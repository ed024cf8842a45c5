package app.svg.model;

import java.util.HashSet;
import java.util.Set;

/**
 * An element with the conditional attributes that a switch tests.
 */
public interface ConditionalElement {
    Set getIgnoredSet();

    void setIgnoredSet(HashSet hashSet);

    String getElementId();

    void setElementId(String str);

    void setRequiredFeatures(HashSet hashSet);

    Set getRequiredFeatures();

    void setRequiredFormats(HashSet hashSet);

    Set getRequiredFormats();

    void setRequiredExtensions(HashSet hashSet);

    Set getRequiredExtensions();
}
