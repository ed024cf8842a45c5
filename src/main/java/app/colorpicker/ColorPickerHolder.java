package app.colorpicker;

import android.widget.ImageView;

import com.liveeffectlib.rgbLight.BreathLightSettingActivity;

/** One colour swatch of the breath-light settings: the view and the slot of colors it sets. */
public class ColorPickerHolder {
    public final BreathLightSettingActivity activity;
    public final ImageView colorView;
    public final int[] colors;
    public final int index;

    public ColorPickerHolder(BreathLightSettingActivity activity, ImageView colorView, int[] colors, int index) {
        this.activity = activity;
        this.colorView = colorView;
        this.colors = colors;
        this.index = index;
    }
}
