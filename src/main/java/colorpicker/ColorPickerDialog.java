package colorpicker;

import android.app.DialogFragment;

import com.liveeffectlib.colorpicker.OnColorSelectedListener;

/** The live-effect colour dialog; the picked colour goes to listener. */
public class ColorPickerDialog extends DialogFragment {
    public boolean showAlpha;
    public int selectedColor;
    public OnColorSelectedListener listener;
}
