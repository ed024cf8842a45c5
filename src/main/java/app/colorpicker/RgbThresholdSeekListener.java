/*
 * Seek bar listener for two bars chosen by magicNumber: 0 writes the fourth value and any other
 * number the fifth, each stored on the host and copied into the effect controller before apply.
 * Touch start and stop do nothing.
 */
package app.colorpicker;

import android.widget.SeekBar;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

public final class RgbThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int magicNumber;
    public final RGBLightSettingActivity host;

    public RgbThresholdSeekListener(RGBLightSettingActivity host, int magicNumber) {
        this.magicNumber = magicNumber;
        this.host = host;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        switch (magicNumber) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        switch (magicNumber) {
            case 0: {
                host.fourthValue = progress;
                RgbEffectController effectCtrl = host.effectHolder.getController();
                // The fourth value is applied on every callback, even when the controller already
                // holds it.
                effectCtrl.fourthValue = progress;
                effectCtrl.apply();
                break;
            }
            default: {
                // Progress of 10 or below is ignored; above that, apply runs only when the fifth
                // value changes.
                if (progress > 10) {
                    host.fifthValue = progress;
                    RgbEffectController effectCtrl = host.effectHolder.getController();
                    if (effectCtrl.fifthValue != progress) {
                        effectCtrl.fifthValue = progress;
                        effectCtrl.apply();
                    }
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        switch (magicNumber) {
            case 0:
                break;
            default:
        }
    }

    private void stubBarFirst(SeekBar seekBar) {
    }

    private void stubBarSecond(SeekBar seekBar) {
    }

    private void stubBarThird(SeekBar seekBar) {
    }

    private void stubBarFourth(SeekBar seekBar) {
    }
}
