/*
 * On a dialog click, saves which corners are ticked as one comma-joined preference string, then
 * refreshes the corner overlay.
 */
package app.click;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import rounded.corners.roundcorner.MainActivity;

public final class CornerSelectionSaveListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final CornerAdapter adapter;

    public CornerSelectionSaveListener(MainActivity mainActivity, CornerAdapter cornerAdapter) {
        this.activity = mainActivity;
        this.adapter = cornerAdapter;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        StringBuffer stringBuffer = new StringBuffer();
        CornerAdapter cornerAdapter = this.adapter;
        // Each Boolean is appended followed by a comma, so true, false, true gives
        // "true,false,true," with a trailing comma; a null entry appends "null".
        for (Boolean value : cornerAdapter.checked) {
            stringBuffer.append(value);
            stringBuffer.append(",");
        }
        String selection = stringBuffer.toString();
        // The button index is ignored, so any button wired to this listener saves.
        PreferenceManager.getDefaultSharedPreferences(cornerAdapter.context).edit().putString("pref_corner_selected", selection).commit();
        this.activity.cornerOverlay.update(true, false, false);
    }
}
