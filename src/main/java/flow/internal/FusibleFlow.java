/*
 * Flow that fuse can merge with a context, capacity and overflow setting.
 */
package flow.internal;

import coroutines.CoroutineContext;
import flow.Flow;

public interface FusibleFlow extends Flow {
    Flow fuse(CoroutineContext context, int capacity, int onBufferOverflow);
}
