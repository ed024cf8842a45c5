// Stand-in for androidx.window's EmbeddingCompat: hands the extension's split info on to the callback.
package androidx.window.embedding;

import java.util.ArrayList;
import java.util.List;

public class EmbeddingCompat {
    public static void a(EmbeddingInterfaceCompat.EmbeddingCallbackInterface callback, EmbeddingCompat compat, List splitInfo) {
        callback.onSplitInfoChanged(new ArrayList(splitInfo));
    }
}
