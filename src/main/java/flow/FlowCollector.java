package flow;

import coroutines.Continuation;

public interface FlowCollector {
    /**
     * Returns COROUTINE_SUSPENDED when the emit suspends.
     */
    Object emit(Object value, Continuation continuation);
}
