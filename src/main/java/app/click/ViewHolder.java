/*
 * Caches a corner row's checkbox and label so CornerAdapter can rebind a recycled row without
 * finding them again.
 */
package app.click;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ViewHolder {
    public CheckBox checkBox;
    public TextView label;
}
