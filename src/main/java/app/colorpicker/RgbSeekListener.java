/*
 * Seek bar listener for two bars chosen by magicNumber: 0 sets the first value on host and
 * controller, and any other number turns progress into a delay for the controller. Touch start and
 * stop do nothing.
 */
package app.colorpicker;

import android.widget.SeekBar;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

public final class RgbSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int magicNumber;
    public final RGBLightSettingActivity host;

    public RgbSeekListener(RGBLightSettingActivity host, int magicNumber) {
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
                host.firstValue = progress;
                RgbEffectController effectCtrl = host.effectHolder.getController();
                // Reapplies only when the controller's first value changes, so repeated callbacks
                // with the same progress cost nothing.
                if (effectCtrl.firstValue != progress) {
                    effectCtrl.firstValue = progress;
                    effectCtrl.apply();
                }
                break;
            }
            default: {
                // Progress above 90 is ignored; 0 turns the delay off
                if (progress == 0) {
                    host.delayValue = 0;
                    host.effectHolder.getController().setDelay(host.delayValue);
                } else if (progress <= 90) {
                    // Higher progress gives a shorter delay: progress 10 yields (100 - 10) * 100 =
                    // 9000 and progress 90 yields 1000, so the smallest nonzero delay set here is
                    // 1000.
                    host.delayValue = (100 - progress) * 100;
                    host.effectHolder.getController().setDelay(host.delayValue);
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
