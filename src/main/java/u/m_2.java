package u;

import image.loader.y_2;

/** Fetcher of an http(s) URL with its timeout in ms. */
public final class m_2 {
    public final y_2 url;
    public final int timeout;

    public m_2(y_2 url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }
}
