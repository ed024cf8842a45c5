package tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The sidebar's tools bar (camera and the like). */
public class ToolsPanel extends LinearLayout {
    public final Context context;

    public ToolsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
