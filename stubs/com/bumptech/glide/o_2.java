// Stand-in for the image library's request manager: keeps what it was built with.
package com.bumptech.glide;

import android.content.Context;

import manager.FragmentHost;
import manager.LifecycleTracker;

public class o_2 {
    public final b glide;
    public final LifecycleTracker lifecycle;
    public final FragmentHost treeNode;
    public final Context context;

    public o_2(b glide, LifecycleTracker lifecycle, FragmentHost treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
