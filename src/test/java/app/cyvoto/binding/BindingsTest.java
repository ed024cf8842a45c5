/*
 * Checks generated data-binding classes on two screens. The binding fields must point at the
 * inflated views, and variable slots must take only the right id and type. An invalidation must
 * schedule a rebind that the main looper later clears.
 */
package app.cyvoto.binding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import com.liveeffectlib.cyvoto.CyvoToActivity;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.welrovan.parallax.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Starts from a settled binding; invalidateAll only marks it pending, and the rebind runs when
     * the main looper is idled.
     */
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
        // setVariable returns true for the slot the binding declares (id 2) and false for an
        // unknown id; a value of the wrong type in id 2 fails the cast.
        assertTrue(b.setVariable(2, a));
        assertFalse(b.setVariable(1, a));
        assertThrows(ClassCastException.class, () -> b.setVariable(2, "screen"));
        assertRebinds(b);
    }

    @Test
    public void wallpaperListBindingsBindFirst() {
        ActivityController<WallpaperListActivity> c = Robolectric.buildActivity(WallpaperListActivity.class);
        WallpaperListActivity a = c.get();
        boolean[] asked = new boolean[1];
        // runs on the main thread's first turn after the screen is built, before the bindings' own
        new Handler(Looper.getMainLooper()).post(() -> asked[0] = a.menuBinding.hasPendingBindings() && a.listBinding.hasPendingBindings());
        c.setup();
        // Both bindings are attached: menu fields resolve to the activity's views, and the list's
        // recycler was inflated with the activity as its context.
        assertSame(a.findViewById(R.id.add_gif_file), a.menuBinding.addGifFile);
        assertSame(a, a.listBinding.wallpaperRecycler.getContext());
        // Both bindings were still pending when the posted check ran, and the looper idling done
        // by setup then completed them.
        assertTrue(asked[0]);
        assertFalse(a.menuBinding.hasPendingBindings() || a.listBinding.hasPendingBindings());
    }
}
