/*
 * Bridges Uri models to a loader keyed by ImageUrl: handles accepts only http and https schemes,
 * and buildLoadData rebuilds the Uri text as a java.net.URL.
 */
package image.loader;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import app.options.EncodeOptions;

/** Takes http(s) Uris and asks the ImageUrl loader. */
public final class UrlStreamLoader implements ModelLoader {
    public final ModelLoader urlLoader;

    public UrlStreamLoader(ModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(Object model) {
        // The cast means that a model other than a Uri throws ClassCastException.
        String scheme = ((Uri) model).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, EncodeOptions options) {
        try {
            return urlLoader.buildLoadData(new ImageUrl(new URL(model.toString())), width, height, options);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
