/*
 * A coroutine's resume point: its context and the call that resumes it with a result.
 */
package coroutines;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
