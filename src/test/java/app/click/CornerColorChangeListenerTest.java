/*
 * Robolectric tests of the corner colour setting. pick() opens the main screen, taps the corner
 * colour row, then taps the first child of the fragment tagged "corner_color", and returns the
 * latest dialog, which the tests treat as the colour picker. One test picks red and confirms,
 * expecting red stored under pref_corner_color. The other confirms without a change and expects no
 * key at all.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.liveeffectlib.colorpicker.ColorPickerView;
import com.welrovan.parallax.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import rounded.corners.roundcorner.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CornerColorChangeListenerTest {
    AlertDialog pick() {
        MainActivity a = start(MainActivity.class);
        a.findViewById(R.id.corner_color).performClick();
        // idle() runs the main looper, so the fragment shown by the click exists before it is
        // looked up by tag.
        idle();
        ((ViewGroup) a.getFragmentManager().findFragmentByTag("corner_color").getView()).getChildAt(0).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedColourIsStored() {
        AlertDialog d = pick();
        ((ColorPickerView) d.findViewById(R.id.color_picker_view)).setColor(Color.RED, true);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, prefs().getInt("pref_corner_color", 0));
    }

    @Test
    public void sameColourStoresNothing() {
        pick().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // contains is checked rather than getInt, so a stored default value would still fail the
        // test.
        assertFalse(prefs().contains("pref_corner_color"));
    }
}
