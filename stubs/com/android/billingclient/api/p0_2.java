// Stand-in for an obfuscated class of the billing library that the app uses as a plain holder.
package com.android.billingclient.api;

public class p0_2 {
    /** The object held (the video player view for TaskRunnable kind 3). */
    public Object c;
}
