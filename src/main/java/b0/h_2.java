package b0;

import image.loader.j0_2;
import image.loader.k0;
import image.loader.k_2;
import image.loader.t0_2;
import image.loader.y_2;

import java.io.InputStream;

public final class h_2 implements k0 {
    @Override
    public final j0_2 a(t0_2 multiModelLoaderFactory) {
        // Wraps the factory's loader from y_2 models to InputStream data.
        return new k_2(multiModelLoaderFactory.c(y_2.class, InputStream.class), 1);
    }
}
