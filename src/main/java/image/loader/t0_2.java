package image.loader;

import java.util.ArrayList;

/** Registry of k0 factories by model and data class. */
public final class t0_2 {
    public final ArrayList<Object[]> entries = new ArrayList<>();

    public synchronized void append(Class modelClass, Class dataClass, k0 factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    /** Builds the first loader registered for the pair. */
    public synchronized j0_2 c(Class modelClass, Class dataClass) {
        for (Object[] e : new ArrayList<>(entries)) {
            if (((Class) e[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) e[1])) {
                return ((k0) e[2]).a(this);
            }
        }
        throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
    }
}
