// Stand-in for the image library's request manager (obfuscated name): its lifecycle only.
package com.bumptech.glide;

import manager.LifecycleTracker;

public class o_2 {
    /** The lifecycle the manager listens to. */
    public LifecycleTracker c;
}
