package pool;

import androidx.core.util.Pools;
import java.util.Collection;

/** A bounded pool that makes a new object with its factory when it is empty. */
public class ObjectPool extends Pools.SimplePool {
    public final ObjectFactory factory;

    public ObjectPool(int maxSize, ObjectFactory factory) {
        super(maxSize);
        this.factory = factory;
    }

    @Override
    public Object acquire() {
        Object o = super.acquire();
        return o != null ? o : factory.create();
    }

    @Override
    public boolean release(Object o) {
        // A collection comes back empty to the next user
        if (o instanceof Collection) {
            ((Collection) o).clear();
        }
        return super.release(o);
    }
}
