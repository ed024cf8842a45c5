package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A layout that draws a ripple (its frames are posted as TaskRunnable kind 0).
 */
public class RippleView extends LinearLayout {
    public RippleView(Context context) {
        super(context);
    }
}
