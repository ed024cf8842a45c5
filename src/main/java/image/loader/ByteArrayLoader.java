/*
 * Loads image data from either a byte array or a URL, chosen by type. Type 0 treats the model as a
 * byte[] and pairs a key over those bytes with a fetcher that converts them through delegate. Any
 * other type wraps the URL in ImageUrl and passes the request on to delegate, used as another
 * ModelLoader.
 */
package image.loader;

import app.options.EncodeOptions;
import signature.ModelKey;

import java.net.URL;

public final class ByteArrayLoader implements ModelLoader {
    public final int type;
    public final Object delegate;

    public ByteArrayLoader(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Object model) {
        // Returns true once the cast for the type succeeds; a model of any other class throws
        // ClassCastException instead of returning false.
        switch (type) {
            case 0: {
                byte[] bytes = (byte[]) model;
                return true;
            }
            default: {
                URL url = (URL) model;
                return true;
            }
        }
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height,
                                  EncodeOptions options) {
        switch (type) {
            case 0: {
                byte[] bytes = (byte[]) model;
                return new LoadData(new ModelKey(bytes),
                        new ByteArrayFetcher(bytes, (ByteArrayConverter) delegate));
            }
            // Width, height and options are not used here; they are handed on to the delegate
            // loader unchanged.
            default: {
                URL url = (URL) model;
                ImageUrl imageUrl = new ImageUrl(url);
                return ((ModelLoader) delegate)
                        .buildLoadData(imageUrl, width, height, options);
            }
        }
    }
}
