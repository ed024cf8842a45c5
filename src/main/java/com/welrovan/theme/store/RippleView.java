package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

/** The theme store's ripple layout: the same ripple, with the store's gesture and frame kinds. */
public class RippleView extends rounded.corners.roundcorner.Views.RippleView {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs, 1, 7);
    }

    public RippleView(Context context) {
        this(context, null);
    }
}
