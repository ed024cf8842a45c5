/*
 * Unit tests for internal flow collectors, continuation frames and the abort exception, using
 * hand-written collectors and one outer continuation that records each result passed to resumeWith
 * into seen. JUnit makes a new instance for each test, so seen starts empty every time.
 */
package flow.internal;

import static org.junit.Assert.*;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.List;
import lang.Unit;
import org.junit.Test;
import threading.ThreadContextHolder;

public class FlowInternalTest {
    final List<Object> seen = new ArrayList<>();
    final CoroutineContext context = new CoroutineContext() {};
    final Continuation outer = new Continuation() {
        public CoroutineContext getContext() { return null; }
        public void resumeWith(Object result) { seen.add(result); }
    };

    @Test
    public void contextPreservingCollectorEmitsInCapturedContext() {
        // The downstream records the value, the context of the continuation it was given and the
        // holder's current thread context, then resumes that continuation; it returns
        // COROUTINE_SUSPENDED only for "wait".
        FlowCollector downstream = (value, cont) -> {
            seen.add(value);
            seen.add(cont.getContext());
            seen.add(ThreadContextHolder.current.get());
            cont.resumeWith("done");
            return value.equals("wait") ? CoroutineSingletons.COROUTINE_SUSPENDED : "ignored";
        };
        ContextPreservingCollector collector = new ContextPreservingCollector(downstream, context);
        assertSame(Unit.INSTANCE, collector.emit("a", outer));
        // Expected order: "a", then the captured context twice (from the continuation and from the
        // holder set during the call), then "done" passed on to outer; afterwards the holder is
        // back to null, and a non-suspended result such as "ignored" comes back as Unit.
        assertEquals(List.of("a", context, context, "done"), seen);
        assertNull(ThreadContextHolder.current.get());
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, collector.emit("wait", outer));
    }

    @Test
    public void continuationFrameChainsToFrameCompletionOnly() {
        ContinuationFrame inner = new ContinuationFrame(outer, context);
        // A frame whose completion is a plain continuation has no caller frame; one whose
        // completion is another frame returns that frame.
        assertNull(inner.getCallerFrame());
        assertSame(inner, new ContinuationFrame(inner, context).getCallerFrame());
    }

    @Test
    public void delegatingCollectorPassesSuspensionAndElseUnit() {
        DelegatingCollector collector = new DelegatingCollector((value, cont) -> {
            seen.add(value);
            return value.equals("wait") ? CoroutineSingletons.COROUTINE_SUSPENDED : "sent";
        });
        assertSame(Unit.INSTANCE, collector.emit("a", outer));
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, collector.emit("wait", outer));
        assertEquals(List.of("a", "wait"), seen);
    }

    @Test
    public void abortStopsAFlowWithoutStackTrace() {
        FlowCollector owner = (value, cont) -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        FlowCollector limited = (value, cont) -> {
            owner.emit(value, cont);
            // The throw follows the first emit, so the loop stops after "a"; the exception must
            // name owner and carry an empty stack trace.
            throw new AbortFlowException(owner);
        };
        try {
            for (String value : new String[] {"a", "b"}) limited.emit(value, outer);
            fail();
        } catch (AbortFlowException e) {
            assertSame(owner, e.collector);
            assertEquals(0, e.getStackTrace().length);
        }
        assertEquals(List.of("a"), seen);
    }
}
