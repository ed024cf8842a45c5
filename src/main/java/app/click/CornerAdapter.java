/*
 * Backs a list of corner choices with one row per label, each row holding a checkbox and label
 * text. Row ticks are bound from the string values array. Each checkbox gets a CornerCheckListener
 * that writes changes back into both values and checked.
 */
package app.click;

import image.loader.CallbackAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrovan.parallax.R;

import rounded.corners.roundcorner.Views.RippleView;

public final class CornerAdapter extends BaseAdapter {
    public Context context;
    /**
     * Its length sets the row count, so values and checked must be at least this long for binding
     * and check writes.
     */
    public String[] labels;
    public Boolean[] checked;
    /**
     * Per-row state as text; a row is ticked only when its entry equals "true", ignoring case.
     */
    public String[] values;

    public final int getCount() {
        return this.labels.length;
    }

    public final Object getItem(int i) {
        return null;
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_choose_corner, viewGroup, false);
            RippleView rippleView = (RippleView) view.findViewById(R.id.rv_corner_item);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.cb_choose_corner);
            viewHolder.label = (TextView) view.findViewById(R.id.tv_corner_position);
            // The ripple's completion callback is wired once per inflated view, passing the holder
            // to CallbackAdapter with mode 1.
            rippleView.onCompletionListener = new CallbackAdapter(viewHolder, 1);
            view.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        // The old listener is cleared before setChecked. Otherwise binding a recycled row would
        // fire the previous row's listener and overwrite that row's stored state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(this.values[position].equalsIgnoreCase("true"));
        holder.checkBox.setOnCheckedChangeListener(new CornerCheckListener(this, position));
        holder.label.setText(this.labels[position]);
        return view;
    }
}
