package signature;

/** Cache key that wraps one object. */
public final class ModelKey {
    public final Object object;

    public ModelKey(Object object) {
        this.object = object;
    }
}
