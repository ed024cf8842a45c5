/*
 * Offers the corner styles as radio buttons and keeps the checked child's index in selectedStyle,
 * starting from the stored style.
 */
package rounded.corners.roundcorner;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** The corner style choices; the index of the checked child is the style. */
public class StyleSelector extends RadioGroup {
    public int selectedStyle;

    public StyleSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedStyle = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_style_selected", 0);
        setOnCheckedChangeListener((group, checkedId) -> selectedStyle = indexOfChild(findViewById(checkedId)));
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation, so the stored index is checked here rather than in
        // the constructor; checking it fires the listener with the same index.
        super.onFinishInflate();
        ((RadioButton) getChildAt(selectedStyle)).setChecked(true);
    }
}
