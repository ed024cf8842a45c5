package t;

/** An option key with its default value. */
public final class h_2 {
    public final Object defaultValue;
    public final String key;

    public h_2(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static h_2 a(Object defaultValue, String key) {
        return new h_2(defaultValue, key);
    }
}
