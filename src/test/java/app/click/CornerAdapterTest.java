/*
 * Robolectric test of the corner chooser dialog on MainActivity. It has four rows, row 0 and row 1
 * start ticked, a cleared box keeps its state when a row view is reused, and the positive button
 * saves every tick as a comma list.
 */
package app.click;

import static app.click.T.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.*;
import com.welrovan.parallax.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import rounded.corners.roundcorner.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CornerAdapterTest {
    @Test
    public void tickedCornersStayTickedAndAreSaved() {
        MainActivity a = start(MainActivity.class);
        a.findViewById(R.id.corner_choose).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = d.getListView();
        ListAdapter adapter = list.getAdapter();
        assertEquals(4, adapter.getCount());
        View row = adapter.getView(1, null, list);
        assertEquals("Top right", ((TextView) row.findViewById(R.id.tv_corner_position)).getText().toString());
        CheckBox box = row.findViewById(R.id.cb_choose_corner);
        assertTrue(box.isChecked());
        box.performClick();
        // The same row view is passed back as convertView, so the adapter must rebind each
        // position's state: row 1 stays unticked and row 0 still shows ticked.
        assertFalse(((CheckBox) adapter.getView(1, row, list).findViewById(R.id.cb_choose_corner)).isChecked());
        assertTrue(((CheckBox) adapter.getView(0, row, list).findViewById(R.id.cb_choose_corner)).isChecked());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Each corner's state is written in order with a trailing comma, so unticking only Top
        // right saves true,false,true,true,.
        assertEquals("true,false,true,true,", prefs().getString("pref_corner_selected", null));
    }
}
