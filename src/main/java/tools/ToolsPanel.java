/*
 * Builds a bar with one "Camera" text item; a click on it goes to an ActionClickListener2 of kind
 * 6 that holds this panel.
 */
package tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.click.ActionClickListener2;

/** The sidebar's tools bar (camera and the like). */
public class ToolsPanel extends LinearLayout {
    public final Context context;

    public ToolsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TextView camera = new TextView(context);
        camera.setText("Camera");
        camera.setOnClickListener(new ActionClickListener2(this, 6));
        // The item is added in the constructor, so it comes before any children inflated from XML.
        addView(camera);
    }
}
