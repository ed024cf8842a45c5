package app.cyvoto.binding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.liveeffectlib.cyvoto.CyvoToActivity;
import com.liveeffectlib.wallpaper.WallpaperRecyclerView;
import com.welrovan.parallax.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static void assertRebinds(ViewDataBinding b) {
        assertFalse(b.hasPendingBindings());
        b.invalidateAll();
        assertTrue(b.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.hasPendingBindings());
    }

    @Test
    public void cyvoToBindingHoldsScreenViewsAndTakesOnlyItsScreen() {
        CyvoToActivity a = Robolectric.buildActivity(CyvoToActivity.class).setup().get();
        CyvoToActivityBinding b = a.binding;
        assertSame(a.findViewById(R.id.play), b.playView);
        assertSame(a.findViewById(R.id.texture_coordinate_view), b.textureView);
        assertSame(a.findViewById(R.id.speed_seekbar), b.speedSeekBar);
        assertTrue(b.setVariable(2, a));
        assertFalse(b.setVariable(1, a));
        assertThrows(ClassCastException.class, () -> b.setVariable(2, "screen"));
        assertRebinds(b);
    }

    @Test
    public void addWallpaperMenuRebinds() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.add_wallpaper_menu, null);
        View[] v = ViewDataBinding.mapBindings(root, 8, AddWallpaperMenuBindingImpl.sViewsWithIds);
        AddWallpaperMenuBinding b = new AddWallpaperMenuBindingImpl(null, root, (TextView) v[1], (TextView) v[2],
                (TextView) v[3], (TextView) v[4], (TextView) v[5], (TextView) v[6]);
        assertSame(root.findViewById(R.id.add_gif_file), b.addGifFile);
        assertRebinds(b);
    }

    @Test
    public void wallpaperRecyclerRebinds() {
        WallpaperRecyclerView list = new WallpaperRecyclerView(RuntimeEnvironment.getApplication(), null);
        assertRebinds(new WallpaperRecyclerBindingImpl(null, list, list));
    }
}
