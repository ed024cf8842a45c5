/*
 * Builds a MediaStoreUriLoader for one data class by asking the shared multi-model factory for two
 * inner loaders: one from File models and one from Uri models. Both produce the same data class.
 * Subclasses fix that class through the constructor.
 */
package b0;

import image.loader.GlideModelLoader;
import image.loader.GlideModelLoaderFactory;
import image.loader.MultiModelLoaderFactory;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public abstract class MediaStoreUriLoaderFactory implements GlideModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public MediaStoreUriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final GlideModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        Class cls = File.class;
        GlideModelLoader fileLoader = multiModelLoaderFactory.build(cls, dataClass);
        GlideModelLoader uriLoader = multiModelLoaderFactory.build(Uri.class, dataClass);
        // The context and both inner loaders go into one combined loader for dataClass.
        return new MediaStoreUriLoader(this.context, fileLoader, uriLoader, dataClass);
    }
}
