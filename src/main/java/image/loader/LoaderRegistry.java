package image.loader;

import pool.ObjectPool;

import java.util.ArrayList;

public final class LoaderRegistry {
  public final CallbackAdapter cache;
  public final CompositeLoaderFactory factory;

  public LoaderRegistry(ObjectPool pool) {
    CompositeLoaderFactory loaderFactory = new CompositeLoaderFactory(pool);
    // Type 0 gives the adapter a HashMap target.
    cache = new CallbackAdapter(0);
    factory = loaderFactory;
  }

  /**
   * Returns the {@link ModelLoader}s built for the given model class.
   *
   * @param modelClass The model class the loaders are built for.
   */
  public synchronized ArrayList getLoaders(Class modelClass) {
    ArrayList result = factory.buildLoaders(modelClass);
    return result;
  }
}
