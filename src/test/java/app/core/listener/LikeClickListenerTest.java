package app.core.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.welrovan.parallax.R;
import model.ThemeInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeClickListenerTest {
    @Test
    public void likeThenUnlike() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.item_theme, null);
        ThemeInfo theme = new ThemeInfo();
        theme.themeId = "t";
        theme.likeNum = 5;
        new ThemeDownloadHolder(row).bind(theme);
        ImageView icon = row.findViewById(R.id.like_icon);
        TextView count = row.findViewById(R.id.like_count);
        icon.performClick();
        assertEquals("6", count.getText().toString());
        assertTrue(theme.isLiked);
        assertEquals(R.drawable.ic_love_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(icon.getAnimation());
        icon.performClick();
        assertEquals("5", count.getText().toString());
        assertEquals(5, activity.getSharedPreferences("theme_data", 0).getInt("like_num_t", 0));
        assertFalse(theme.isLiked);
        assertEquals(R.drawable.ic_love, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
