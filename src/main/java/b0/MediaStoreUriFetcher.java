package b0;

import android.content.Context;
import android.net.Uri;

import image.loader.GlideModelLoader;

/** Fetcher of a media-store Uri, through its File when allowed, else through the Uri. */
public final class MediaStoreUriFetcher {
    public final Context context;
    public final GlideModelLoader fileLoader;
    public final GlideModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final t.Options options;
    public final Class dataClass;

    public MediaStoreUriFetcher(Context context, GlideModelLoader fileLoader, GlideModelLoader uriLoader, Uri uri, int width, int height,
               t.Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}
