package b0;

import image.loader.GlideLoadData;
import image.loader.GlideModelLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import t.Options;

import helper.AdStatsTracker;

public final class MediaStoreUriLoader implements GlideModelLoader {
    public final Context context;
    public final GlideModelLoader fileLoader;
    public final GlideModelLoader uriLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, GlideModelLoader fileLoader, GlideModelLoader uriLoader, Class dataClass) {
        // Keeping the application context avoids holding on to an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepted only on API 29 and above, and only for uris that AdStatsTracker.isMediaStoreUri
        // approves.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AdStatsTracker.isMediaStoreUri((Uri) obj);
    }

    @Override
    public final GlideLoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        return new GlideLoadData(new p0.ObjectKey(uri), new MediaStoreUriFetcher(this.context, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }
}
