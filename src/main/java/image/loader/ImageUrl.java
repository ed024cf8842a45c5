/*
 * A URL model compared by its text: equals and hashCode both use url.toString(), which avoids the
 * host lookup that URL.equals can do.
 */
package image.loader;

import java.net.URL;

/** A URL model; equal URLs are equal models. */
public final class ImageUrl {
    public final URL url;

    public ImageUrl(URL url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageUrl && url.toString().equals(((ImageUrl) o).url.toString());
    }

    @Override
    public int hashCode() {
        return url.toString().hashCode();
    }
}
