// Stand-in for the image library's request manager (obfuscated name): its lifecycle only.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import manager.FragmentHost;
import manager.LifecycleCallback;
import manager.LifecycleTracker;

public class o_2 implements LifecycleCallback {
    /** The lifecycle the manager listens to. */
    public final LifecycleTracker c;
    public final b glide;
    public final FragmentHost treeNode;
    public final Context context;

    public o_2(b glide, LifecycleTracker lifecycle, FragmentHost treeNode, Context context) {
        this.glide = glide;
        this.c = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
        if (lifecycle != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.media.MediaTask(this, 1));
        }
    }

    /** Requests would resume here; the stand-in has none. */
    @Override
    public void onStart() {
    }

    public o_2(Context context) {
        this(null, null, null, context);
    }

    public n_2 j(String url) {
        return new n_2(context, url);
    }

    public n_2 f(Uri uri) {
        return new n_2(context, uri);
    }
}
