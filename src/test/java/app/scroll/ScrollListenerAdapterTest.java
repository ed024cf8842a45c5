/*
 * Checks that the live wallpaper tab's grid passes scroll updates to its registered listener only
 * when something has changed.
 */
package app.scroll;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import app.click.T;
import com.bumptech.glide.e_2;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScrollListenerAdapterTest {
    @Test
    public void liveGridTellsPreloaderOnlyChanges() throws Exception {
        // Page 2 of the live tab holds the recycler view; its first scroll listener wraps an
        // adapter whose delegate keeps position and scroll counters.
        RecyclerView list = ((LiveWallpaperTabView) T.liveTab().pages.getChildAt(2)).recyclerView;
        List<Object> listeners = ReflectionHelpers.getField(list, "mScrollListeners");
        e_2 preloader = (e_2) ((GlideScrollListener) listeners.get(0)).adapter.delegate;
        // After layout, the first visible item is 0, with 2 visible and 2 in total.
        assertEquals("0/2/2", preloader.first + "/" + preloader.visible + "/" + preloader.total);
        int told = preloader.scrolls;
        // A zero scroll and a full relayout leave the positions as they were, so the scroll count
        // must not grow.
        list.scrollBy(0, 0);
        list.requestLayout();
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals(told, preloader.scrolls);
    }
}
