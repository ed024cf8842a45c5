package com.weather.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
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

    /** Shows the weather icon; an animated one plays for 3 s. */
    public void setWeatherIcon(Drawable icon) {
        weatherIconIv.setImageDrawable(icon);
        if (icon instanceof Animatable) {
            ((Animatable) icon).start();
            postDelayed(new app.media.MediaTask(this, 3), 3000);
        }
    }
}
