/*
 * Seek bar listener that sends the bar's progress to the host's effect controller as brightness,
 * together with the host's current color; touch start and stop do nothing.
 */
package app.colorpicker;

import android.widget.SeekBar;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

public final class RgbBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RGBLightSettingActivity host;

    public RgbBrightnessSeekListener(RGBLightSettingActivity host) {
        this.host = host;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress of 5 or below is ignored, so host and controller keep the last brightness above
        // 5.
        if (progress > 5) {
            int brightness = progress;
            host.brightnessValue = brightness;
            host.effectHolder.getController().setBrightness(host.brightnessValue, host.colorValue);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
