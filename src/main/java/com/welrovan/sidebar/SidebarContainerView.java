/*
 * Builds the sidebar frame with a single "Battery" text child whose tap goes to an
 * ActionClickListener2 made for this frame with kind 1.
 */
package com.welrovan.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.click.ActionClickListener2;

/** The sidebar's frame. */
public class SidebarContainerView extends FrameLayout {
    public SidebarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView battery = new TextView(context);
        battery.setText("Battery");
        battery.setOnClickListener(new ActionClickListener2(this, 1));
        addView(battery);
    }
}
