package com.weather.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.weather.widget.views.SVGImageView;

/**
 * A digital clock widget with the weather icon.
 */
public class LiuDigtalClock7 extends LinearLayout {
    public final SVGImageView weatherIconIv;

    public LiuDigtalClock7(Context context) {
        super(context);
        weatherIconIv = new SVGImageView(context);
        addView(weatherIconIv);
    }
}
