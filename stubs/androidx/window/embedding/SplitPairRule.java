// Stand-in for androidx.window's SplitPairRule (the window library is not served): its filters
// are pairs of activity components, primary first.
package androidx.window.embedding;

import android.content.ComponentName;
import android.util.Pair;

import java.util.Set;

public class SplitPairRule {
    public final Set<Pair<ComponentName, ComponentName>> filters;

    public SplitPairRule(Set<Pair<ComponentName, ComponentName>> filters) {
        this.filters = filters;
    }
}
