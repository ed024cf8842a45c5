/*
 * Builds one ModelLoader and may use the composite factory for inner loaders.
 */
package image.loader;

public interface ModelLoaderFactory {
    ModelLoader build(CompositeLoaderFactory multiModelLoaderFactory);
}
