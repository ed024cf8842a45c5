package frames;

public interface CoroutineStackFrame {
    /**
     * Null ends the chain.
     */
    CoroutineStackFrame getCallerFrame();
}
