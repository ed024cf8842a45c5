package flow.internal;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import threading.ThreadContextHolder;

public final class FlowEmitUtils {
    /**
     * Runs block undispatched in context: the thread carries threadState meanwhile, and the block's
     * continuation reports context.
     */
    public static Object emitWithContext(CoroutineContext context, Object value, Object threadState, SafeFlowCollector block, Continuation continuation) {
        Object previous = ThreadContextHolder.update(threadState);
        try {
            return block.invoke(value, new ContinuationFrame(continuation, context));
        } finally {
            ThreadContextHolder.update(previous);
        }
    }
}
