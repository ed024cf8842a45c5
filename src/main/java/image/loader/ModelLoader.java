/*
 * Contract for loaders: handles accepts a model, and buildLoadData builds its load data.
 */
package image.loader;

import app.options.EncodeOptions;

public interface ModelLoader {

    public boolean handles(Object obj);

    public LoadData buildLoadData(Object model, int width, int height, EncodeOptions options);
}
