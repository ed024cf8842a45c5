/*
 * Continuation with its own coroutine context that forwards every result straight to the wrapped
 * completion and exposes that completion as its caller frame.
 */
package flow.internal;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import frames.CoroutineStackFrame;

public final class ContinuationFrame implements Continuation, CoroutineStackFrame {
    public final Continuation completion;
    public final CoroutineContext context;

    public ContinuationFrame(Continuation completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // Returns null when the completion is not a stack frame, which ends the frame chain here.
        return completion instanceof CoroutineStackFrame ? (CoroutineStackFrame) completion : null;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
