package b0;

import image.loader.i0_2;
import image.loader.j0_2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import t.i_2;

import helper.AdStatsTracker;

public final class g implements j0_2 {
    public final Context a;
    public final j0_2 b;
    public final j0_2 c;
    public final Class d;

    public g(Context context, j0_2 fileLoader, j0_2 uriLoader, Class dataClass) {
        // Keeping the application context avoids holding on to an activity.
        this.a = context.getApplicationContext();
        this.b = fileLoader;
        this.c = uriLoader;
        this.d = dataClass;
    }

    @Override
    public final boolean a(Object obj) {
        // Accepted only on API 29 and above, and only for uris that AdStatsTracker.isMediaStoreUri
        // approves.
        return Build.VERSION.SDK_INT >= 29 && AdStatsTracker.isMediaStoreUri((Uri) obj);
    }

    @Override
    public final i0_2 b(Object obj, int width, int height, i_2 options) {
        Uri uri = (Uri) obj;
        return new i0_2(new p0.d(uri), new f_2(this.a, this.b, this.c, uri, width, height, options, this.d));
    }
}
