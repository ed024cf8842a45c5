/*
 * Supplies a new object when ObjectPool's acquire finds the pool empty.
 */
package pool;

public interface ObjectFactory {
    Object create();
}
