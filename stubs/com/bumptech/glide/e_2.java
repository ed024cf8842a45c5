// Stand-in for the image library's list preloader: keeps the last scroll it was told of.
package com.bumptech.glide;

import android.widget.AbsListView;

import app.drawable.ModelProvider;
import image.loader.AnimatorHolder;

/**
 * Only counts scrolls and stores the latest positions, whereas Glide's ListPreloader would start
 * preload requests from them.
 */
public class e_2 implements AbsListView.OnScrollListener {
    public final o_2 manager;
    public final ModelProvider provider;
    public final AnimatorHolder sizes;
    public int scrolls;
    public int first;
    public int visible;
    public int total;

    public e_2(o_2 manager, ModelProvider provider, AnimatorHolder sizes) {
        this.manager = manager;
        this.provider = provider;
        this.sizes = sizes;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        scrolls++;
        this.first = first;
        this.visible = visible;
        this.total = total;
    }
}
