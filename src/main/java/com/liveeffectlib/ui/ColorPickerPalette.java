package com.liveeffectlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import colorpicker.ColorPickerDialog;

/** The swatches of the live-effect colour dialog. */
public class ColorPickerPalette extends LinearLayout {
    public ColorPickerDialog pickerDialog;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
