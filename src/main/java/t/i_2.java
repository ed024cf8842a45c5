package t;

import java.util.HashMap;

/** Options bag: c(option) gives the set value or the option's default. */
public final class i_2 {
    public final HashMap values = new HashMap();

    public Object c(h_2 option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
