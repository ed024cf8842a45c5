package app.scroll;

import static org.junit.Assert.*;

import android.view.*;
import androidx.recyclerview.widget.*;
import com.bumptech.glide.e_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScrollListenerAdapterTest {
    @Test
    public void forwardsOnlyChanges() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                v.setMinimumHeight(20);
                return new RecyclerView.ViewHolder(v) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            public int getItemCount() { return 50; }
        });
        GlideScrollListener listener = new GlideScrollListener(null, null, null);
        list.addOnScrollListener(listener);
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 200, 200);
        e_2 preloader = (e_2) listener.adapter.delegate;
        list.scrollBy(0, 100);
        assertEquals("5/9/50", preloader.first + "/" + preloader.visible + "/" + preloader.total);
        listener.onScrolled(list, 0, 0);
        assertEquals(2, preloader.scrolls);
    }
}
