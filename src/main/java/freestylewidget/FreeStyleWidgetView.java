/*
 * Shows an "Apps" label whose visibility follows the switch of the FreeStyleWidget built for the
 * current widget id. While attached, it listens for the free-style widget create broadcast through
 * an ActionReceiver, and clicks go to an ActionClickListener2.
 */
package freestylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import panel.FreeStyleWidget;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import app.click.ActionClickListener2;
import app.click.ActionReceiver;

/** A free-style desktop widget; shows its label while the widget's switch is on. */
public class FreeStyleWidgetView extends LinearLayout {
    public int appWidgetId;
    public FreeStyleWidget widget;
    private final TextView label;
    private final ActionReceiver receiver = new ActionReceiver(this, 3);

    public FreeStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("Apps");
        addView(label);
        setOnClickListener(new ActionClickListener2(this, 7));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so each registration is paired.
        ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    public void reloadWidget(int appWidgetId) {
        this.appWidgetId = appWidgetId;
        // A new FreeStyleWidget per id, then refresh applies its switch.
        widget = new FreeStyleWidget(getContext(), appWidgetId);
        refresh();
    }

    public void refresh() {
        // Hidden until reloadWidget has set a widget.
        label.setVisibility(widget != null && widget.switchState ? VISIBLE : GONE);
    }
}
