/*
 * Supplies a UrlLoader built over the shared factory's loader for GlideUrl models with InputStream
 * data.
 */
package b0;

import image.loader.GlideModelLoader;
import image.loader.GlideModelLoaderFactory;
import image.loader.UrlLoader;
import image.loader.MultiModelLoaderFactory;
import image.loader.GlideUrl;

import java.io.InputStream;

public final class UrlStreamFactory implements GlideModelLoaderFactory {
    /**
     * Each call asks the factory again, so nothing is cached here.
     */
    @Override
    public final GlideModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // Wraps the factory's loader from GlideUrl models to InputStream data.
        return new UrlLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class), 1);
    }
}
