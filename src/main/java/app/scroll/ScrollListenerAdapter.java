/*
 * Turns RecyclerView scroll callbacks into AbsListView-style ones for a single delegate. It
 * reports the first visible position, visible count and item count, but only when one of them
 * changed since the last report.
 */
package app.scroll;

import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;

public final class ScrollListenerAdapter extends RecyclerView.OnScrollListener {
    public final AbsListView.OnScrollListener delegate;
    /**
     * The -1 start values make the first onScrolled always report, since visibleCount is never
     * below 1.
     */
    public int lastFirstVisible = -1;
    public int lastVisibleCount = -1;
    public int lastItemCount = -1;

    public ScrollListenerAdapter(e_2 listener) {
        delegate = listener;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Map RecyclerView scroll states onto the AbsListView ones
        int converted;
        if (newState == 0) {
            converted = 0;
        } else if (newState == 1) {
            converted = 1;
        } else if (newState == 2) {
            converted = 2;
        } else {
            // Any state other than 0, 1 or 2 is passed on as Integer.MIN_VALUE.
            converted = Integer.MIN_VALUE;
        }

        // The view argument is null, so the delegate gets only the converted state.
        delegate.onScrollStateChanged(null, converted);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast needs a LinearLayoutManager; any other layout manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // The count of visible items: first 3 and last 7 give 5, and a single visible item
        // gives 1.
        int visibleCount = Math.abs(firstVisible - lastVisible) + 1;

        // An adapter must already be set, or getAdapter() returns null and this throws.
        int itemCount = recyclerView.getAdapter().getItemCount();

        if (firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount) {
            delegate.onScroll(null, firstVisible, visibleCount, itemCount);
            lastFirstVisible = firstVisible;
            lastVisibleCount = visibleCount;
            lastItemCount = itemCount;
        }
    }
}
