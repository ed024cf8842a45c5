package com.material.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.welrovan.parallax.R;

/**
 * A round action button; its label view, if any, is kept under the tag R.id.fab_label.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        post(new app.media.MediaTask(this, 2));
    }

    /** Paints the round background in the colour of the current state. */
    public void refreshState() {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        int color = !isEnabled() ? R.color.fab_disabled : isPressed() ? R.color.fab_pressed : R.color.fab_normal;
        circle.getPaint().setColor(ContextCompat.getColor(getContext(), color));
        setBackground(circle);
    }
}
