/*
 * Collector wrapper that captures the thread context state for a coroutine context once, at
 * construction, then routes every emitted value through FlowEmitUtils with that context, state and
 * a SafeFlowCollector around the downstream collector.
 */
package flow.internal;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import threading.ThreadContextHolder;

/**
 * Emits each value in the captured context through the wrapped collector.
 */
public final class ContextPreservingCollector implements FlowCollector {
    public final CoroutineContext context;
    public final Object threadState;
    public final SafeFlowCollector collectorState;

    public ContextPreservingCollector(FlowCollector collector, CoroutineContext context) {
        this.context = context;
        this.threadState = ThreadContextHolder.captureContext(context);
        this.collectorState = new SafeFlowCollector(collector, null);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        SafeFlowCollector collectorState = this.collectorState;
        Object result = FlowEmitUtils.emitWithContext(context, value, threadState, collectorState, continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
