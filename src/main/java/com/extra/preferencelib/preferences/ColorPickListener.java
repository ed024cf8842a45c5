/*
 * Routes a picked colour by kind; only kind 12 acts, and any other kind ignores the colour.
 */
package com.extra.preferencelib.preferences;

import android.graphics.drawable.ColorDrawable;

import com.liveeffectlib.colorpicker.OnColorSelectedListener;

import app.colorpicker.RgbSwatchClickListener;

/**
 * Brings a picked colour back; kind 12: to the RGB light swatch of an RgbSwatchClickListener.
 */
public final class ColorPickListener implements OnColorSelectedListener {
    public final int kind;
    public final Object target;

    public ColorPickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onColorSelected(int color) {
        switch (kind) {
            case 12: {
                // For kind 12 the target must be an RgbSwatchClickListener, or the cast throws.
                RgbSwatchClickListener listener = (RgbSwatchClickListener) target;
                // The colour is stored at the swatch's index first, so the whole swatches array
                // handed to the effect controller below already holds the new colour.
                listener.host.swatches[listener.index] = color;
                listener.swatch.setImageDrawable(new ColorDrawable(color));
                listener.host.effectHolder.getController().setColors(listener.host.swatches);
                break;
            }
            default:
        }
    }
}
