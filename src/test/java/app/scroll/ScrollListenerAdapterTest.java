package app.scroll;

import static org.junit.Assert.*;

import android.content.Intent;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.e_2;
import com.welrovan.theme.store.ThemeDownloadActivity;
import java.util.List;
import model.ThemeInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScrollListenerAdapterTest {
    @Test
    public void previewListTellsPreloaderOnlyChanges() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("theme_server_url", "http://127.0.0.1:1/").commit();
        ThemeInfo theme = new ThemeInfo();
        theme.name = "t";
        RecyclerView list = Robolectric.buildActivity(ThemeDownloadActivity.class, new Intent().putExtra("theme_data", theme)).setup().get().binding.previewList;
        List<Object> listeners = ReflectionHelpers.getField(list, "mScrollListeners");
        e_2 preloader = (e_2) ((GlideScrollListener) listeners.get(0)).adapter.delegate;
        assertEquals("0/0/1", preloader.first + "/" + preloader.visible + "/" + preloader.total);
        list.scrollBy(0, 0);
        list.requestLayout();
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals(1, preloader.scrolls);
    }
}
