package threading;

import coroutines.CoroutineContext;

/**
 * Keeps the coroutine context that the current thread runs in.
 */
public final class ThreadContextHolder {
    public static final ThreadLocal<Object> current = new ThreadLocal<>();

    /** The state that running in context puts on a thread: the context itself. */
    public static Object captureContext(CoroutineContext context) {
        return context;
    }

    /** Puts state on this thread and returns the state it replaces. */
    public static Object update(Object state) {
        Object previous = current.get();
        current.set(state);
        return previous;
    }
}
