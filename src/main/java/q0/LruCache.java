package q0;

import java.util.LinkedHashMap;

/** LRU cache: get(key) reads, put(key, value) stores and drops the eldest past the size. */
public class LruCache {
    public final long size;
    public final LinkedHashMap map = new LinkedHashMap(16, 0.75f, true);

    public LruCache(long size) {
        this.size = size;
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        Object old = map.put(key, value);
        while (map.size() > size) {
            map.remove(map.keySet().iterator().next());
        }
        return old;
    }
}
