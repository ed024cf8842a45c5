package freestylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import panel.FreeStyleWidget;

/** A free-style desktop widget; shows its label while the widget's switch is on. */
public class FreeStyleWidgetView extends LinearLayout {
    public int appWidgetId;
    public FreeStyleWidget widget;
    private final TextView label;

    public FreeStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("Apps");
        addView(label);
    }

    public void reloadWidget(int appWidgetId) {
        this.appWidgetId = appWidgetId;
        widget = new FreeStyleWidget(getContext(), appWidgetId);
        refresh();
    }

    public void refresh() {
        label.setVisibility(widget != null && widget.switchState ? VISIBLE : GONE);
    }
}
