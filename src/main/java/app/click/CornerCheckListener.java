/*
 * Writes a corner row's new checked state into both parallel arrays of the adapter, at the row
 * index given at construction.
 */
package app.click;

import android.widget.CompoundButton;

public final class CornerCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CornerAdapter adapter;
    public final int index;

    public CornerCheckListener(CornerAdapter cornerAdapter, int index) {
        this.adapter = cornerAdapter;
        this.index = index;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CornerAdapter cornerAdapter = this.adapter;
        // checked is the array CornerSelectionSaveListener joins into the saved preference.
        cornerAdapter.checked[this.index] = Boolean.valueOf(isChecked);
        // getView binds the row from `values`, so a re-bound row keeps the tick.
        cornerAdapter.values[this.index] = String.valueOf(isChecked);
    }
}
