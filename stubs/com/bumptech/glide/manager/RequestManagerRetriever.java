// Stand-in for Glide's request manager retriever: hands out a request manager for a screen.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.o_2;

public class RequestManagerRetriever {
    public o_2 f(Activity activity) {
        return new o_2(activity);
    }
}
