package connection;

import java.lang.ref.WeakReference;

/** A connection's reference to an allocation, with the trace of the call that made it. */
public final class StreamAllocationReference extends WeakReference {
    public final Object callStackTrace;

    public StreamAllocationReference(StreamAllocation allocation, Object callStackTrace) {
        super(allocation);
        this.callStackTrace = callStackTrace;
    }
}
