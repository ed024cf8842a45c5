/*
 * A FrameLayout that gives each child, as it is added, an ActionClickListener built from this
 * container and the value 6.
 */
package listener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import app.click.ActionClickListener;

/** A container whose inner clicks go to one listener. */
public class ClickListenerHolder extends FrameLayout {
    public View.OnClickListener clickListener;

    public ClickListenerHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        // This replaces any click listener the child already had.
        child.setOnClickListener(new ActionClickListener(this, 6));
    }
}
