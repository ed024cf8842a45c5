/*
 * Rebuilds the activity's selectedTags from the selection in four tag layouts, then closes the
 * popup. Each layout's selected index picks a tag from the matching list on the activity.
 */
package app.core.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.List;

/** The filter popup's confirm: the selected tag of each category becomes the filter. */
public class FilterConfirmListener implements View.OnClickListener {
    private final NewThemeTabActivity activity;
    private final FlowLayout style, shape, color, life;
    private final PopupWindow popup;

    public FilterConfirmListener(NewThemeTabActivity activity, FlowLayout style, FlowLayout shape,
            FlowLayout color, FlowLayout life, PopupWindow popup) {
        this.activity = activity;
        this.style = style;
        this.shape = shape;
        this.color = color;
        this.life = life;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Clearing first means a category with nothing selected drops out of the filter instead of
        // keeping an older tag.
        activity.selectedTags.clear();
        add(style, activity.styleTags);
        add(shape, activity.shapeTags);
        add(color, activity.colorTags);
        add(life, activity.lifeTags);
        // Dismissing comes last, so the popup's dismiss callback sees the finished tag list.
        popup.dismiss();
    }

    private void add(FlowLayout layout, List<String> tags) {
        // A negative index means nothing is picked in that layout. Any other index must fall
        // inside tags, or get throws.
        if (layout.selectedIndex >= 0) {
            activity.selectedTags.add(tags.get(layout.selectedIndex));
        }
    }
}
