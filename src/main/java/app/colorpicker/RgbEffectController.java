package app.colorpicker;

import android.view.View;

/**
 * Holds the RGB light's values; apply() redraws the light view with them.
 */
public class RgbEffectController {
    public int firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue;
    public int brightness, color, delay;
    public int[] colors;
    private final View view;

    public RgbEffectController(View view) {
        this.view = view;
    }

    public void apply() {
        view.invalidate();
    }

    public void setBrightness(int brightness, int color) {
        this.brightness = brightness;
        this.color = color;
        apply();
    }

    /** Milliseconds between colour steps; 0 keeps the colours still. */
    public void setDelay(int ms) {
        delay = ms;
        apply();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        apply();
    }
}
