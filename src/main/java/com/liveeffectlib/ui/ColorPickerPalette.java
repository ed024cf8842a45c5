/*
 * Lays out a row that starts with one "+" text view, whose taps go to an ActionClickListener2
 * built with this palette and 3; pickerDialog is public and is not assigned in this class.
 */
package com.liveeffectlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import colorpicker.ColorPickerDialog;
import android.widget.TextView;
import app.click.ActionClickListener2;

/** The swatches of the live-effect colour dialog. */
public class ColorPickerPalette extends LinearLayout {
    public ColorPickerDialog pickerDialog;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView custom = new TextView(context);
        custom.setText("+");
        custom.setOnClickListener(new ActionClickListener2(this, 3));
        addView(custom);
    }
}
