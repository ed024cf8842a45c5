/*
 * Robolectric tests of the RGB light settings. setUp starts the activity and replaces its holder's
 * controller with a subclass whose apply only counts calls. This lets each test see which slider
 * moves reach the controller and trigger an apply. drag resets the count and feeds progress values
 * to a bar's listener as user changes. The last test picks a colour for swatch 1 through the
 * colour dialog and checks that it lands in both the swatch and the shared colour array.
 */
package app.colorpicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.liveeffectlib.colorpicker.ColorPickerDialog;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.welrovan.parallax.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    private RGBLightSettingActivity a;
    /**
     * The same instance as the holder's controller, so values the activity pushes to it can be
     * read here.
     */
    private RgbEffectController c;
    /**
     * Number of apply calls since the last drag began.
     */
    private int applies;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(RGBLightSettingActivity.class).setup().get();
        c = a.effectHolder.controller = new RgbEffectController(a.effectHolder) {
            @Override
            public void apply() {
                applies++;
            }
        };
    }

    private int drag(int id, int... progress) {
        SeekBar bar = a.findViewById(id);
        applies = 0;
        for (int p : progress) {
            // Calls the listener directly with fromUser true, so the bar itself never moves.
            shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, p, true);
        }
        return applies;
    }

    @Test
    public void brightnessIgnoresFiveAndBelow() {
        // 40 is taken and 5 is dropped, leaving 40 in both the activity and the controller. The
        // colour is passed on unchanged.
        drag(R.id.brightness_bar, 40, 5);
        assertEquals(40, a.brightnessValue);
        assertEquals(40, c.brightness);
        assertEquals(a.colorValue, c.color);
    }

    @Test
    public void firstValueAppliesOnChangeAndDelayMapsProgress() {
        // Two moves to 7 apply only once, because the repeated value is not a change.
        assertEquals(1, drag(R.id.first_bar, 7, 7));
        assertEquals(7, c.firstValue);
        // Delay progress is scaled: 95 gives 9000 here, and 0 gives 0 below.
        drag(R.id.delay_bar, 10, 95);
        assertEquals(9000, a.delayValue);
        assertEquals(9000, c.delay);
        drag(R.id.delay_bar, 0);
        assertEquals(0, c.delay);
    }

    @Test
    public void modeBars() {
        // Bars two and six apply once for a repeated value, while bar three applies on both moves.
        // The final 5 on bar six is not taken, so 20 stays.
        assertEquals(1, drag(R.id.second_bar, 7, 7));
        assertEquals(7, c.secondValue);
        assertEquals(2, drag(R.id.third_bar, 7, 7));
        assertEquals(7, c.thirdValue);
        assertEquals(1, drag(R.id.sixth_bar, 20, 20, 5));
        assertEquals(20, a.sixthValue);
        assertEquals(20, c.sixthValue);
    }

    @Test
    public void thresholdBars() {
        // Bar four applies on both moves to 3. Bar five applies once for 11, 11, 4 and keeps 11,
        // so 4 is not taken.
        assertEquals(2, drag(R.id.fourth_bar, 3, 3));
        assertEquals(3, c.fourthValue);
        assertEquals(1, drag(R.id.fifth_bar, 11, 11, 4));
        assertEquals(11, a.fifthValue);
        assertEquals(11, c.fifthValue);
    }

    @Test
    public void swatchPicksColourIntoSwatchAndEffect() {
        ImageView swatch = a.findViewById(R.id.swatch_1);
        swatch.performClick();
        ColorPickerDialog d = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
        ((SeekBar) d.findViewById(R.id.alpha_bar)).setProgress(0x80);
        ((SeekBar) d.findViewById(R.id.red_bar)).setProgress(0x12);
        d.findViewById(R.id.color_ok).performClick();
        assertFalse(d.isShowing());
        assertEquals(0x8012FF00, a.swatches[1]);
        assertEquals(0x8012FF00, ((ColorDrawable) swatch.getDrawable()).getColor());
        // assertSame checks that the controller holds the activity's own array, not a copy.
        assertSame(a.swatches, c.colors);
    }
}
