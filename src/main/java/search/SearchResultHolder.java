/*
 * Holds one search result row and its context; bind makes a click on the row go to a
 * TaggedClickListener of kind 2 that carries this holder and the bound RecentAppItem.
 */
package search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.click.TaggedClickListener;
import recent.RecentAppItem;

/** A row of search results. */
public class SearchResultHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public SearchResultHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void bind(RecentAppItem item) {
        itemView.setOnClickListener(new TaggedClickListener(2, this, item));
    }
}
