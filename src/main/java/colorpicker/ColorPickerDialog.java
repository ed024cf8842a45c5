package colorpicker;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liveeffectlib.colorpicker.OnColorSelectedListener;
import com.liveeffectlib.ui.ColorPickerPalette;

/** The live-effect colour dialog; the picked colour goes to listener. */
public class ColorPickerDialog extends DialogFragment {
    public boolean showAlpha;
    public int selectedColor;
    public OnColorSelectedListener listener;

    /** The dialog shows its palette, whose custom swatch opens the picker for this dialog. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorPickerPalette palette = new ColorPickerPalette(getActivity(), null);
        palette.pickerDialog = this;
        return palette;
    }
}
