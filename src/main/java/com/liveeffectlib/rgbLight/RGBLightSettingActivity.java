/*
 * Builds the RGB light settings screen. onCreate seeds the preview's controller with the starting
 * brightness and colour, then hands each seek bar and swatch to a listener built with this
 * activity and an index. The colour row opens a colour dialog, and its pick is stored in
 * colorValue and pushed to the same controller with the current brightness.
 */
package com.liveeffectlib.rgbLight;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.parallax.R;

import app.colorpicker.RgbBrightnessSeekListener;
import app.colorpicker.RgbModeSeekListener;
import app.colorpicker.RgbSeekListener;
import app.colorpicker.RgbSwatchClickListener;
import app.colorpicker.RgbThresholdSeekListener;

/**
 * RGB light settings: seek bars for the light's values and swatches for its colours.
 */
public class RGBLightSettingActivity extends AppCompatActivity {
    /**
     * These are the starting values, given to the controller before any bar moves; the preview
     * turns brightness 100 into full alpha, 255.
     */
    public int brightnessValue = 100, colorValue = Color.CYAN;
    public int firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, delayValue;
    /**
     * The swatch colours follow the order of swatch_0 to swatch_2, and index i here is the same i
     * that each swatch's click listener gets.
     */
    public int[] swatches = {Color.RED, Color.GREEN, Color.BLUE};
    public RgbLightView effectHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgb_light_setting);
        effectHolder = findViewById(R.id.rgb_light_view);
        effectHolder.getController().setBrightness(brightnessValue, colorValue);
        bar(R.id.brightness_bar, new RgbBrightnessSeekListener(this));
        bar(R.id.first_bar, new RgbSeekListener(this, 0));
        bar(R.id.delay_bar, new RgbSeekListener(this, 1));
        bar(R.id.second_bar, new RgbModeSeekListener(this, 0));
        bar(R.id.third_bar, new RgbModeSeekListener(this, 1));
        bar(R.id.sixth_bar, new RgbModeSeekListener(this, 2));
        bar(R.id.fourth_bar, new RgbThresholdSeekListener(this, 0));
        bar(R.id.fifth_bar, new RgbThresholdSeekListener(this, 1));
        int[] ids = {R.id.swatch_0, R.id.swatch_1, R.id.swatch_2};
        for (int i = 0; i < ids.length; i++) {
            ImageView swatch = findViewById(ids[i]);
            swatch.setImageDrawable(new ColorDrawable(swatches[i]));
            swatch.setOnClickListener(new RgbSwatchClickListener(this, i, swatch));
        }
        // The light's colour is chosen in the live-effect colour dialog.
        findViewById(R.id.rgb_light_color).setOnClickListener(v -> {
            colorpicker.ColorPickerDialog dialog = new colorpicker.ColorPickerDialog();
            // Preselects the colour last stored by the listener below.
            dialog.selectedColor = colorValue;
            // The assignment runs before the call, so colorValue already holds the new pick when
            // the controller gets it and when the dialog next opens.
            dialog.listener = c -> effectHolder.getController().setBrightness(brightnessValue, colorValue = c);
            dialog.show(getFragmentManager(), "rgb_light_color");
        });
    }

    /**
     * The id must name a SeekBar in this layout, or the cast fails.
     */
    private void bar(int id, SeekBar.OnSeekBarChangeListener listener) {
        ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(listener);
    }
}
