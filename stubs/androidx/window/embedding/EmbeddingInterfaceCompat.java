// Stand-in for androidx.window's EmbeddingInterfaceCompat: the split info callback.
package androidx.window.embedding;

import java.util.List;

public interface EmbeddingInterfaceCompat {
    interface EmbeddingCallbackInterface {
        void onSplitInfoChanged(List splitInfo);
    }
}
