package flow.internal;

import java.util.concurrent.CancellationException;

import flow.FlowCollector;

/**
 * Cancellation thrown to stop a flow once no more elements are needed.
 */
public final class AbortFlowException extends CancellationException {
    /**
     * Transient, so it is left out if the exception is serialized.
     */
    public final transient FlowCollector collector;

    public AbortFlowException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    // No stack trace is recorded for this exception
    @Override
    public Throwable fillInStackTrace() {
        // An empty trace keeps each abort cheap, since it stops a flow rather than reporting an
        // error.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
