package image.loader;

/** Builds one GlideModelLoader, asking the registry for its delegates. */
public interface GlideModelLoaderFactory {
    GlideModelLoader build(MultiModelLoaderFactory factory);
}
