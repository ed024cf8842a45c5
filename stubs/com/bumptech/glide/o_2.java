// Stand-in for Glide's request manager: starts a request for a URL or a Uri.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

public class o_2 {
    final Context context;

    public o_2(Context context) {
        this.context = context;
    }

    public n_2 j(String url) {
        return new n_2(context, url);
    }

    public n_2 f(Uri uri) {
        return new n_2(context, uri);
    }
}
