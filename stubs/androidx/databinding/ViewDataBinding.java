// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served here):
// the members the bindings call, and the id-to-index mapping the generated bindings use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;

public abstract class ViewDataBinding {
    private final View root;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = this::executePendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The views under root whose ids viewsWithIds maps, at their indexes; index 0 is root. */
    public static View[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        View[] views = new View[numBindings];
        views[0] = root;
        for (int i = 0; i < viewsWithIds.size(); i++) {
            views[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
        }
        return views;
    }

    public View getRoot() {
        return root;
    }

    /** Runs the pending bindings on the main thread's next turn. */
    protected void requestRebind() {
        handler.removeCallbacks(rebind);
        handler.post(rebind);
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object variable);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();
}
