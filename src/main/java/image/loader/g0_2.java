package image.loader;

import java.util.ArrayDeque;

/** Model-cache key; keys are taken from and given back to the pool d. */
public final class g0_2 {
    public static final ArrayDeque d = new ArrayDeque();
    public Object model;

    public static g0_2 a(Object model) {
        g0_2 key;
        synchronized (d) {
            key = (g0_2) d.poll();
        }
        if (key == null) {
            key = new g0_2();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g0_2 && model.equals(((g0_2) o).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
