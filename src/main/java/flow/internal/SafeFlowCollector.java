package flow.internal;

import coroutines.Continuation;
import flow.FlowCollector;

/**
 * The block that emits one value to the downstream collector; completion is null for a fresh
 * start.
 */
public final class SafeFlowCollector {
    public final FlowCollector downstream;

    public SafeFlowCollector(FlowCollector downstream, Continuation completion) {
        this.downstream = downstream;
    }

    public Object invoke(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
