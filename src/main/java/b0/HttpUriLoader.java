package b0;

import image.loader.GlideLoadData;
import image.loader.GlideModelLoader;
import image.loader.GlideUrl;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import t.Options;

public final class HttpUriLoader implements GlideModelLoader {
    public static final Set SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final GlideModelLoader urlLoader;

    public HttpUriLoader(GlideModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean handles(Object obj) {
        // Only http and https uris are accepted. A null scheme is simply not in the set.
        return SCHEMES.contains(((Uri) obj).getScheme());
    }

    @Override
    public final GlideLoadData buildLoadData(Object obj, int width, int height, Options options) {
        // The uri is passed on in its string form, with the same size and options, to the wrapped
        // loader.
        return urlLoader.buildLoadData(new GlideUrl(((Uri) obj).toString()), width, height, options);
    }
}
