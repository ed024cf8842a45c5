package channels;

import coroutines.Continuation;

public interface FlowCollectorDelegate {
    /**
     * Returns COROUTINE_SUSPENDED when it suspends.
     */
    Object collect(Object value, Continuation continuation);
}
