/*
 * Turns two stored objects into either a window-extensions Consumer or a datatransport critical
 * section. Each call forwards to a static method of EmbeddingCompat or of Uploader.
 */
package androidx.window.embedding;

import androidx.window.extensions.core.util.function.Consumer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

/**
 * The two fields hold different types per method: accept() expects a callback and an
 * EmbeddingCompat, and execute() an Uploader and a TransportContext.
 */
public final class PairCallback implements Consumer, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;

    public PairCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        // The casts happen on each call. A PairCallback built for execute() fails with
        // ClassCastException only when accept() runs.
        EmbeddingCompat embeddingCompat = (EmbeddingCompat) this.second;
        List list = (List) obj;
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.first, embeddingCompat, list);
    }

    @Override
    public final Object execute() {
        // Whatever Uploader.a returns is passed back to the guard that runs this critical section.
        return Uploader.a((Uploader) this.first, (TransportContext) this.second);
    }
}
