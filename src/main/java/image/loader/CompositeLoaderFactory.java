package image.loader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import pool.ObjectPool;

/** Holds the model loaders, each under the model class it handles. */
public class CompositeLoaderFactory {
    final ObjectPool pool;
    public final LinkedHashMap<Object, Class> loaders = new LinkedHashMap<>();

    public CompositeLoaderFactory(ObjectPool pool) {
        this.pool = pool;
    }

    /** The loaders whose model class takes modelClass, in the order they were added. */
    public synchronized ArrayList buildLoaders(Class modelClass) {
        ArrayList result = new ArrayList();
        for (Map.Entry<Object, Class> entry : loaders.entrySet()) {
            if (entry.getValue().isAssignableFrom(modelClass)) {
                result.add(entry.getKey());
            }
        }
        return result;
    }
}
