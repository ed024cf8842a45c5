package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A row with a ripple; onCompletionListener holds the callback for the end of the ripple. */
public class RippleView extends RelativeLayout {
    public Object onCompletionListener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
