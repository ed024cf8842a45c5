package b0;

import android.content.Context;
import android.net.Uri;

import image.loader.j0_2;

/** Fetcher of a media-store Uri, through its File when allowed, else through the Uri. */
public final class f_2 {
    public final Context context;
    public final j0_2 fileLoader;
    public final j0_2 uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final t.i_2 options;
    public final Class dataClass;

    public f_2(Context context, j0_2 fileLoader, j0_2 uriLoader, Uri uri, int width, int height,
               t.i_2 options, Class dataClass) {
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
