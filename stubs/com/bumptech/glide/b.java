// Stand-in for the image library's singleton.
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class b {
    /**
     * A new retriever on each call, unlike Glide's one shared retriever.
     */
    public static RequestManagerRetriever c(Context context) {
        return new RequestManagerRetriever();
    }

    public static o_2 f(Context context) {
        return new o_2(context);
    }
}
