/*
 * Builds the dialog from four seek bars, one for each ARGB channel, seeded from the starting
 * colour. Any bar movement rebuilds the whole colour from all four bars and repaints the preview.
 * OK hands the current colour to colorListener when one is set.
 */
package com.liveeffectlib.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.welrovan.parallax.R;

/**
 * Picks a colour with alpha, red, green and blue bars; OK hands it to colorListener.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    public OnColorSelectedListener colorListener;
    private final SeekBar[] bars = new SeekBar[4];
    private final View preview;
    private int color;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setContentView(R.layout.color_picker_dialog);
        color = initialColor;
        preview = findViewById(R.id.color_preview);
        preview.setBackgroundColor(color);
        int[] ids = {R.id.alpha_bar, R.id.red_bar, R.id.green_bar, R.id.blue_bar};
        for (int i = 0; i < 4; i++) {
            bars[i] = findViewById(ids[i]);
            // Channel i sits at bit 24 - 8i: alpha at 24, red at 16, green at 8 and blue at 0. For
            // example, 0x80FF4000 seeds the bars with 128, 255, 64 and 0.
            bars[i].setProgress(color >>> (24 - 8 * i) & 0xFF);
            // The listener is attached after setProgress, so seeding does not call
            // onProgressChanged.
            bars[i].setOnSeekBarChangeListener(this);
        }
        findViewById(R.id.color_ok).setOnClickListener(v -> {
            if (colorListener != null) {
                colorListener.onColorSelected(color);
            }
            // Dismisses even when no listener is set.
            dismiss();
        });
    }

    /** Shows the alpha bar; without it the colour keeps its starting alpha. */
    public void setAlphaEnabled(boolean enabled) {
        bars[0].setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setCancelOnOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // All four bars are read every time, so a hidden alpha bar still adds the value it was
        // seeded with.
        color = Color.argb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress(), bars[3].getProgress());
        preview.setBackgroundColor(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
