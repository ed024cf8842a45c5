/*
 * Stores a new corner color preference and refreshes the corner overlay, skipping both when the
 * new value equals the current corner color.
 */
package app.click;

import android.preference.Preference;
import android.preference.PreferenceManager;

import rounded.corners.roundcorner.MainActivity;

import common.DialogThemeUtil;

public final class CornerColorChangeListener implements Preference.OnPreferenceChangeListener {
    public final MainActivity activity;

    public CornerColorChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Always returns true, so the preference accepts every value; newValue must be an Integer or
     * the cast throws.
     */
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        MainActivity mainActivity = this.activity;
        if (DialogThemeUtil.getCornerColor(mainActivity.getApplicationContext()) == ((Integer) newValue).intValue()) {
            return true;
        }
        // commit writes synchronously, so the new color is stored before the overlay is updated.
        PreferenceManager.getDefaultSharedPreferences(mainActivity.getApplicationContext()).edit().putInt("pref_corner_color", ((Integer) newValue).intValue()).commit();
        mainActivity.cornerOverlay.update(false, false, true);
        return true;
    }
}
