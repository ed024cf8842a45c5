package image.loader;

import java.util.ArrayList;

/** Registry of GlideModelLoaderFactory factories by model and data class. */
public final class MultiModelLoaderFactory {
    public final ArrayList<Object[]> entries = new ArrayList<>();

    public synchronized void append(Class modelClass, Class dataClass, GlideModelLoaderFactory factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    /** Builds the first loader registered for the pair. */
    public synchronized GlideModelLoader build(Class modelClass, Class dataClass) {
        for (Object[] e : new ArrayList<>(entries)) {
            if (((Class) e[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) e[1])) {
                return ((GlideModelLoaderFactory) e[2]).build(this);
            }
        }
        throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
    }
}
