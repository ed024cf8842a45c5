/*
 * A registry of ModelLoaderFactory entries, each stored as a three-slot array of model class, data
 * class and factory. buildLoaders matches on the model class alone, while build also requires the
 * entry's data class to fit the requested one, then returns the single match or wraps several in a
 * MultiLoader. Each factory is handed this registry so it can ask for its own delegates, and
 * loaders are built anew on every call.
 */
package image.loader;

import app.options.EncodeOptions;
import java.util.ArrayList;
import pool.ObjectPool;

/** Holds the registered loader factories and builds loaders for a model (and data) class. */
public final class CompositeLoaderFactory {
    public final ObjectPool pool;

    public CompositeLoaderFactory(ObjectPool pool) {
        this.pool = pool;
    }

    /** A loader from each factory whose model class takes modelClass, in the order they were added. */
    public synchronized ArrayList buildLoaders(Class modelClass) {
        ArrayList result = new ArrayList();
        // A factory's build gets this registry and may call append on the same thread, since the
        // lock is reentrant, so looping over a copy avoids a ConcurrentModificationException.
        for (Object[] e : new ArrayList<>(entries)) {
            // isAssignableFrom also accepts subclasses: an entry for Object takes every model,
            // while an entry for File takes only File models.
            if (((Class) e[0]).isAssignableFrom(modelClass)) {
                result.add(((ModelLoaderFactory) e[2]).build(this));
            }
        }
        return result;
    }
    public final ArrayList<Object[]> entries = new ArrayList<>();

    public synchronized void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    /** One loader, or a MultiLoader when several are registered for the pair. */
    public synchronized ModelLoader build(Class modelClass, Class dataClass) {
        ArrayList loaders = collect(modelClass, dataClass);
        if (loaders.isEmpty()) {
            throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
        }
        // Example: two matches for (String, InputStream) give one MultiLoader over both loaders,
        // in registration order, sharing the pool.
        return loaders.size() == 1 ? (ModelLoader) loaders.get(0) : new MultiLoader(loaders, pool);
    }

    private ArrayList collect(Class modelClass, Class dataClass) {
        ArrayList loaders = new ArrayList();
        for (Object[] e : new ArrayList<>(entries)) {
            // The data class is matched the other way round: the entry's data class must be the
            // requested class or a subtype, so an entry producing FileInputStream serves a request
            // for InputStream.
            if (((Class) e[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) e[1])) {
                loaders.add(((ModelLoaderFactory) e[2]).build(this));
            }
        }
        return loaders;
    }

    /** Asks every loader that handles the model; their fetchers are tried in turn. */
    public static final class MultiLoader implements ModelLoader {
        public final ArrayList loaders;
        public final ObjectPool pool;

        public MultiLoader(ArrayList loaders, ObjectPool pool) {
            this.loaders = loaders;
            this.pool = pool;
        }

        @Override
        public boolean handles(Object model) {
            for (Object loader : loaders) {
                if (((ModelLoader) loader).handles(model)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public LoadData buildLoadData(Object model, int width, int height, EncodeOptions options) {
            // When several loaders return data, the key ends up as the source key of the last one,
            // while every fetcher is kept in order.
            Object key = null;
            ArrayList fetchers = new ArrayList();
            for (Object loader : loaders) {
                if (((ModelLoader) loader).handles(model)) {
                    LoadData data = ((ModelLoader) loader).buildLoadData(model, width, height, options);
                    if (data != null) {
                        key = data.sourceKey;
                        fetchers.add(data.fetcher);
                    }
                }
            }
            // Null when no loader handled the model or each one returned null.
            return fetchers.isEmpty() ? null : new LoadData(key, new MultiFetcher(fetchers, pool));
        }
    }
}
