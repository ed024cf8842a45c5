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
public final class h_2 implements Consumer, SynchronizationGuard.CriticalSection {
    public final Object a;
    public final Object b;

    public h_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public final void accept(Object obj) {
        EmbeddingCompat embeddingCompat = (EmbeddingCompat) this.b;
        List list = (List) obj;
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.a, embeddingCompat, list);
    }

    @Override
    public final Object execute() {
        return Uploader.a((Uploader) this.a, (TransportContext) this.b);
    }
}
