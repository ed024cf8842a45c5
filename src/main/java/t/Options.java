package t;

import java.util.HashMap;

/** Options bag: get(option) gives the set value or the option's default. */
public final class Options {
    public final HashMap values = new HashMap();

    public Object get(Option option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
