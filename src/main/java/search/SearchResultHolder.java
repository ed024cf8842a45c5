package search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of search results. */
public class SearchResultHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public SearchResultHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }
}
