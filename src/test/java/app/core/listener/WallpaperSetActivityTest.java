package app.core.listener;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.WallpaperSetActivity;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSetActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    WallpaperSetActivity open(File file) {
        return Robolectric.buildActivity(WallpaperSetActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();
    }

    @Test
    public void progressThenPreviewHidesBar() throws Exception {
        WallpaperSetActivity a = open(Wait.write(new File(tmp.getRoot(), "w.png"), Wait.png(40, 30)));
        ImageView preview = a.findViewById(R.id.wallpaper_preview);
        Wait.until(() -> preview.getDrawable() != null);
        assertEquals(100, a.progressBar.getProgress());
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }

    @Test
    public void failedLoadKeepsBar() throws Exception {
        WallpaperSetActivity a = open(new File(tmp.getRoot(), "missing.png"));
        Wait.settle();
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertNull(((ImageView) a.findViewById(R.id.wallpaper_preview)).getDrawable());
    }
}
