/*
 * Pairs a key name with its default value; Options.get returns that default while no value is set
 * for this option.
 */
package t;

/** An option key with its default value. */
public final class Option {
    public final Object defaultValue;
    public final String key;

    public Option(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static Option of(Object defaultValue, String key) {
        return new Option(defaultValue, key);
    }
}
