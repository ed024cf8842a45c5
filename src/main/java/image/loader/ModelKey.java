/*
 * A pooled cache key wrapping one model; equality and hash come entirely from that model.
 */
package image.loader;

import java.util.ArrayDeque;

/** Model-cache key; keys are taken from and given back to KEY_QUEUE. */
public final class ModelKey {
    public static final ArrayDeque KEY_QUEUE = new ArrayDeque();
    public Object model;

    public static ModelKey get(Object model) {
        ModelKey key;
        synchronized (KEY_QUEUE) {
            // The queue is shared static state, so polling happens under its lock; an empty queue
            // gives null.
            key = (ModelKey) KEY_QUEUE.poll();
        }
        if (key == null) {
            key = new ModelKey();
        }
        // The model must be set before the key is used, because equals and hashCode dereference
        // it.
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelKey && model.equals(((ModelKey) o).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
