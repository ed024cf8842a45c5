/*
 * Presses and holds two ripple views and checks that the long click fires and that the ripple
 * keeps the touch point.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RippleGestureListenerTest {
    /**
     * Sends ACTION_DOWN at (12, 34) with no up event and advances the main looper two seconds,
     * past the long-press timeout, so the long click listener must fire.
     */
    private static void assertLongPressRipples(LinearLayout view) {
        boolean[] clicked = {false};
        view.setOnLongClickListener(v -> clicked[0] = true);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 34, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(clicked[0]);
    }

    @Test
    public void longPressOnCornerRippleView() {
        rounded.corners.roundcorner.Views.RippleView v = new rounded.corners.roundcorner.Views.RippleView(RuntimeEnvironment.getApplication(), null);
        assertLongPressRipples(v);
        // The ripple centres on the touch x, and its radius is still 0.
        assertEquals(12f, v.rippleX, 0f);
        assertEquals(0f, v.radius, 0f);
    }

    @Test
    public void longPressOnStoreRow() throws Exception {
        // The first of the theme rows is a store RippleView.
        com.welrovan.theme.store.RippleView v = (com.welrovan.theme.store.RippleView)
                app.click.TaggedClickListenerTest.themeRows(RuntimeEnvironment.getApplication().getFilesDir()).getChildAt(0);
        assertLongPressRipples(v);
        // The store row records the touch y.
        assertEquals(34f, v.rippleY, 0f);
    }
}
