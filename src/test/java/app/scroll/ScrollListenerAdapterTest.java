package app.scroll;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.e_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollListenerAdapterTest {
    @Test
    public void scrollsReachThePreloaderOnlyWhenTheyChangeSomething() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(v) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            public int getItemCount() { return 50; }
        });
        GlideScrollListener listener = new GlideScrollListener(null, null, null);
        list.addOnScrollListener(listener);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);
        e_2 preloader = (e_2) listener.adapter.delegate;
        list.scrollBy(0, 100);
        assertEquals(2, preloader.scrolls);
        assertEquals(5, preloader.first);
        assertEquals(9, preloader.visible);
        assertEquals(50, preloader.total);
        listener.onScrolled(list, 0, 0);
        assertEquals(2, preloader.scrolls);
    }
}
