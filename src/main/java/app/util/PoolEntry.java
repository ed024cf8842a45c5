/*
 * Pools linked entries that carry a data object and a handler. obtain reuses the last entry in a
 * shared list under that list's lock, or else builds a new one.
 */
package app.util;

import java.util.ArrayList;

public final class PoolEntry {
    public static final ArrayList pool = new ArrayList<>();
    public Object data;
    public EntryHandler handler;
    public PoolEntry next;

    /** Reuses a pooled entry when one is free, otherwise creates a new one. */
    public static PoolEntry obtain(EntryHandler handler, Object obj) {
        synchronized (PoolEntry.pool) {
            int size = PoolEntry.pool.size();
            if (size > 0) {
                // Taking the last element avoids shifting the list; the reused entry's next is
                // cleared so it holds no old link.
                PoolEntry entry = (PoolEntry) PoolEntry.pool.remove(size - 1);
                entry.data = obj;
                entry.handler = handler;
                entry.next = null;
                return entry;
            }
        }
        // Built outside the lock; next starts as null by default.
        PoolEntry newEntry = new PoolEntry();
        newEntry.data = obj;
        newEntry.handler = handler;
        return newEntry;
    }
}
