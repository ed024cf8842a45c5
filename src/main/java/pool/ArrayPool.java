package pool;

import java.lang.reflect.Array;
import java.util.ArrayList;

/** Keeps returned arrays and hands them out again for requests they are big enough for. */
public class ArrayPool {
    private final ArrayList<Object> arrays = new ArrayList<>();

    /** A pooled array of arrayClass with at least size elements, else a new one of size. */
    public synchronized Object get(Class<?> arrayClass, int size) {
        for (int i = 0; i < arrays.size(); i++) {
            Object array = arrays.get(i);
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                return arrays.remove(i);
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        arrays.add(array);
    }
}
