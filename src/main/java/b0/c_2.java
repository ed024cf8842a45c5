package b0;

import image.loader.j0_2;
import image.loader.k0;
import image.loader.t0_2;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public abstract class c_2 implements k0 {
    public final Context a;
    public final Class b;

    public c_2(Context context, Class dataClass) {
        this.a = context;
        this.b = dataClass;
    }

    @Override
    public final j0_2 a(t0_2 multiModelLoaderFactory) {
        Class cls = File.class;
        Class dataClass = this.b;
        j0_2 fileLoader = multiModelLoaderFactory.c(cls, dataClass);
        j0_2 uriLoader = multiModelLoaderFactory.c(Uri.class, dataClass);
        return new g(this.a, fileLoader, uriLoader, dataClass);
    }
}
