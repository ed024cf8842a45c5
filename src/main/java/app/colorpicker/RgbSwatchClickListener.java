/*
 * Click listener for one color swatch: it opens a color picker dialog seeded with the host's
 * swatch color at index, with alpha editing on and outside taps not closing it.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;

import com.extra.preferencelib.preferences.ColorPickListener;
import com.liveeffectlib.colorpicker.ColorPickerDialog;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

public final class RgbSwatchClickListener implements View.OnClickListener {
    public final RGBLightSettingActivity host;
    public final int index;
    public final ImageView swatch;

    public RgbSwatchClickListener(RGBLightSettingActivity host, int index, ImageView swatch) {
        this.host = host;
        this.index = index;
        this.swatch = swatch;
    }

    @Override
    public void onClick(View view) {
        ColorPickerDialog dialog = new ColorPickerDialog(host, host.swatches[index]);
        // The picked color is handed to a ColorPickListener built from this listener and the
        // number 12.
        dialog.colorListener = new ColorPickListener(this, 12);
        dialog.setAlphaEnabled(true);
        dialog.setCancelOnOutside(false);
        dialog.show();
    }
}
