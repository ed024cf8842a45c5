package q0;

import java.util.LinkedHashMap;

/** LRU cache: a(key) reads, d(key, value) stores and drops the eldest past the size. */
public class k_2 {
    public final long size;
    public final LinkedHashMap map = new LinkedHashMap(16, 0.75f, true);

    public k_2(long size) {
        this.size = size;
    }

    public synchronized Object a(Object key) {
        return map.get(key);
    }

    public synchronized Object d(Object key, Object value) {
        Object old = map.put(key, value);
        while (map.size() > size) {
            map.remove(map.keySet().iterator().next());
        }
        return old;
    }
}
