package pool;

import androidx.core.util.Pools;

/** A pool of reusable objects. */
public interface ObjectPool<T> extends Pools.Pool<T> {
}
