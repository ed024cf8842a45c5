package app.cyvoto.binding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import com.liveeffectlib.cyvoto.CyvoToActivity;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.welrovan.parallax.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    public void wallpaperListBindingsRebind() {
        WallpaperListActivity a = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        assertSame(a.findViewById(R.id.add_gif_file), a.menuBinding.addGifFile);
        assertSame(a, a.listBinding.wallpaperRecycler.getContext());
        assertRebinds(a.menuBinding);
        assertRebinds(a.listBinding);
    }
}
