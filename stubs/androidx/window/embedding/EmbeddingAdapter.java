// Stand-in for androidx.window's EmbeddingAdapter: the rule matchers its predicates call.
package androidx.window.embedding;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Pair;

public class EmbeddingAdapter {
    /** True when a filter of the rule matches the (primary activity, secondary activity or intent) pair. */
    public static boolean a(SplitPairRule rule, Pair pair) {
        Object second = pair.second;
        ComponentName secondary = second instanceof Intent ? ((Intent) second).getComponent()
                : ((Activity) second).getComponentName();
        return rule.filters.contains(Pair.create(((Activity) pair.first).getComponentName(), secondary));
    }

    /** True when a filter of the rule matches the intent's component. */
    public static boolean c(ActivityRule rule, Intent intent) {
        return intent.getComponent() != null && rule.filters.contains(intent.getComponent());
    }
}
