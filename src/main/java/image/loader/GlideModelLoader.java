package image.loader;

/** A model loader: handles(model) says whether it is taken, buildLoadData builds the load data. */
public interface GlideModelLoader {
    boolean handles(Object model);

    GlideLoadData buildLoadData(Object model, int width, int height, t.Options options);
}
