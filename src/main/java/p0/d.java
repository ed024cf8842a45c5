package p0;

/** Cache key that wraps one object. */
public final class d {
    public final Object object;

    public d(Object object) {
        this.object = object;
    }
}
