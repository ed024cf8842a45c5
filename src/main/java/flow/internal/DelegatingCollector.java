/*
 * Adapts a FlowCollectorDelegate to FlowCollector by passing each emitted value to its collect
 * method.
 */
package flow.internal;

import channels.FlowCollectorDelegate;
import coroutines.Continuation;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import lang.Unit;

public final class DelegatingCollector implements FlowCollector {
    public final FlowCollectorDelegate delegate;

    public DelegatingCollector(FlowCollectorDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = delegate.collect(value, continuation);
        // The suspension marker must pass through so the caller suspends; other results become
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
