package com.weather.widget.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image view for the (possibly animated) weather icons.
 */
public class SVGImageView extends ImageView {
    public SVGImageView(Context context) {
        super(context);
    }
}
