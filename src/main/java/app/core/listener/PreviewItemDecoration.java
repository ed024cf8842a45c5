/*
 * Gives every item the same left and right inset, read from the adapter's horizontalPadding.
 */
package app.core.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Centres each preview page with the adapter's side padding. */
public final class PreviewItemDecoration extends RecyclerView.ItemDecoration {
    public final ThemeDownloadAdapter adapter;

    public PreviewItemDecoration(ThemeDownloadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Read on each layout pass, so a changed padding shows at the next layout.
        outRect.left = outRect.right = adapter.horizontalPadding;
    }
}
