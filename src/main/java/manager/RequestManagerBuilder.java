/*
 * A single-method factory whose build takes a LifecycleTracker, a FragmentHost node and a Context.
 */
package manager;

import android.content.Context;

public interface RequestManagerBuilder {
    com.bumptech.glide.o_2 build(com.bumptech.glide.b glide, LifecycleTracker lifecycle,
                                 FragmentHost treeNode, Context context);
}
