/*
 * An identity loader: it accepts every model and builds load data whose key wraps the model and
 * whose fetcher hands back that same object.
 */
package image.loader;

import app.options.EncodeOptions;
import signature.ModelKey;

/** Hands the model on unchanged as its own data. */
public final class SimpleLoader implements ModelLoader {
    public final int type;

    public SimpleLoader(int type) {
        this.type = type;
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, EncodeOptions options) {
        // This ModelKey is the imported signature.ModelKey, because a single-type import shadows
        // the same-named class of this package.
        return new LoadData(new ModelKey(model), new ModelFetcher(model));
    }

    /** Delivers the model itself. */
    public static final class ModelFetcher implements fetcher.DataFetcher {
        public final Object model;

        public ModelFetcher(Object model) {
            this.model = model;
        }

        @Override
        public void loadData(com.bumptech.glide.f_2 priority, fetcher.DataCallback callback) {
            // The callback runs synchronously on the caller's thread, and nothing is read or
            // converted.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class getDataClass() {
            // The runtime class of the model, so a String model reports String.class.
            return model.getClass();
        }

        @Override
        public int getDataSource() {
            return 1;
        }
    }
}
