/*
 * Seek bar listener shared by three bars, told apart by the magicNumber given at construction: 0
 * edits the second value, 1 the third, and any other number the sixth. Each progress change is
 * stored on the host activity, copied into the effect controller, and then applied; touch start
 * and stop do nothing.
 */
package app.colorpicker;

import android.widget.SeekBar;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

public final class RgbModeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int magicNumber;
    public final RGBLightSettingActivity host;

    public RgbModeSeekListener(RGBLightSettingActivity host, int magicNumber) {
        this.magicNumber = magicNumber;
        this.host = host;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        switch (magicNumber) {
            case 0:
                break;
            case 1:
                break;
            default:
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        switch (magicNumber) {
            case 0: {
                host.secondValue = progress;
                RgbEffectController effectCtrl = host.effectHolder.getController();
                // apply runs only when the controller's value actually changes, so a repeated
                // progress value does not reapply the effect.
                if (effectCtrl.secondValue != progress) {
                    effectCtrl.secondValue = progress;
                    effectCtrl.apply();
                }
                break;
            }
            case 1: {
                host.thirdValue = progress;
                RgbEffectController effectCtrl = host.effectHolder.getController();
                // Unlike the other cases, the third value is applied on every callback, even when
                // the controller already holds it.
                effectCtrl.thirdValue = progress;
                effectCtrl.apply();
                break;
            }
            default: {
                // Progress of 10 or below is dropped, leaving both host and controller at their
                // last value above 10.
                if (progress > 10) {
                    host.sixthValue = progress;
                    RgbEffectController effectCtrl = host.effectHolder.getController();
                    if (effectCtrl.sixthValue != progress) {
                        effectCtrl.sixthValue = progress;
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
            case 1:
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

    private void stubBarFifth(SeekBar seekBar) {
    }

    private void stubBarSixth(SeekBar seekBar) {
    }
}
