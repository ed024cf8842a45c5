// Stand-in for androidx.window's ActivityRule: its filters are activity components.
package androidx.window.embedding;

import android.content.ComponentName;

import java.util.Set;

public class ActivityRule {
    public final Set<ComponentName> filters;

    public ActivityRule(Set<ComponentName> filters) {
        this.filters = filters;
    }
}
