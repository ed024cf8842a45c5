package b0;

import image.loader.i0_2;
import image.loader.j0_2;
import image.loader.y_2;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import t.i_2;

public final class b implements j0_2 {
    public static final Set b = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final j0_2 a;

    public b(j0_2 urlLoader) {
        this.a = urlLoader;
    }

    @Override
    public final boolean a(Object obj) {
        // Only http and https uris are accepted. A null scheme is simply not in the set.
        return b.contains(((Uri) obj).getScheme());
    }

    @Override
    public final i0_2 b(Object obj, int width, int height, i_2 options) {
        // The uri is passed on in its string form, with the same size and options, to the wrapped
        // loader.
        return a.b(new y_2(((Uri) obj).toString()), width, height, options);
    }
}
