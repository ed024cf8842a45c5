package u;

import image.loader.GlideUrl;

/** Fetcher of an http(s) URL with its timeout in ms. */
public final class HttpUrlFetcher {
    public final GlideUrl url;
    public final int timeout;

    public HttpUrlFetcher(GlideUrl url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }
}
