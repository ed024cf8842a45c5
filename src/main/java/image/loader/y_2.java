package image.loader;

/** An http(s) URL model; equal strings are equal models. */
public final class y_2 {
    public final String url;

    public y_2(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof y_2 && url.equals(((y_2) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
