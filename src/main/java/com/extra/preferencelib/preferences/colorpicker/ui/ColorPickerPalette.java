/*
 * Lays out a colour palette that starts with a single "+" text view, whose clicks go to an
 * ActionClickListener2 built from this palette with kind 2. The pickerDialog field is public and
 * is never assigned in this class.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import colorprefs.ColorPaletteDialog;
import android.widget.TextView;
import app.click.ActionClickListener2;

/** The swatches of the colour preference's dialog. */
public class ColorPickerPalette extends LinearLayout {
    public ColorPaletteDialog pickerDialog;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView custom = new TextView(context);
        custom.setText("+");
        custom.setOnClickListener(new ActionClickListener2(this, 2));
        addView(custom);
    }
}
