package image.loader;

import java.net.URL;

/** Type 1: takes a URL model, wraps it in y_2 and asks the delegate. */
public final class k_2 implements j0_2 {
    public final j0_2 delegate;
    public final int type;

    public k_2(j0_2 delegate, int type) {
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public boolean a(Object model) {
        return model instanceof URL;
    }

    @Override
    public i0_2 b(Object model, int width, int height, t.i_2 options) {
        return delegate.b(new y_2(model.toString()), width, height, options);
    }
}
