package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import colorprefs.ColorPaletteDialog;

/** The swatches of the colour preference's dialog. */
public class ColorPickerPalette extends LinearLayout {
    public ColorPaletteDialog pickerDialog;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
