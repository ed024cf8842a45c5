package p0;

/** Cache key that wraps one object. */
public final class ObjectKey {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = object;
    }
}
