// Stand-in for Glide's entry point (the image loading library, under its shrunk name).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class b {
    public static RequestManagerRetriever c(Context context) {
        return new RequestManagerRetriever();
    }

    public static o_2 f(Context context) {
        return new o_2(context);
    }
}
