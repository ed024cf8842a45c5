package image.loader;

import java.net.URL;

/** Type 1: takes a URL model, wraps it in GlideUrl and asks the delegate. */
public final class UrlLoader implements GlideModelLoader {
    public final GlideModelLoader delegate;
    public final int type;

    public UrlLoader(GlideModelLoader delegate, int type) {
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof URL;
    }

    @Override
    public GlideLoadData buildLoadData(Object model, int width, int height, t.Options options) {
        return delegate.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }
}
