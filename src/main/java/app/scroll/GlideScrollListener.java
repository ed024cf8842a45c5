/*
 * Passes RecyclerView scroll movement to a listener built from the given manager, model provider
 * and animator holder, wrapped in a ScrollListenerAdapter that works out the visible range. Only
 * onScrolled is passed on here.
 */
package app.scroll;

import image.loader.AnimatorHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.drawable.ModelProvider;

import com.bumptech.glide.e_2;
import com.bumptech.glide.o_2;

public final class GlideScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollListenerAdapter adapter;

    public GlideScrollListener(o_2 manager, ModelProvider provider, AnimatorHolder animatorHolder) {
        super();
        e_2 listener = new e_2(manager, provider, animatorHolder);
        this.adapter = new ScrollListenerAdapter(listener);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.adapter.onScrolled(recyclerView, dx, dy);
    }
}
