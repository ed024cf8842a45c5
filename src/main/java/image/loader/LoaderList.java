/*
 * Holds the list it is given, not a copy, in a public final field.
 */
package image.loader;

import java.util.List;

public final class LoaderList  {
    public final List entries;

    public LoaderList(List entries) {
        this.entries = entries;
    }

}
