/*
 * Colour preference dialog built around a palette view, plus a static helper that opens the
 * advanced colour picker in a themed Material dialog. onCreateView links the palette back to this
 * dialog so the palette can reach it. showPicker takes its activity, start colour and listener as
 * arguments and reports a colour only when done is pressed.
 */
package colorprefs;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.colorpicker.OnColorSelectedListener;
import com.welrovan.parallax.R;

import common.DialogThemeUtil;

/** The colour preference's palette dialog. */
public class ColorPaletteDialog extends DialogFragment {
    public int selectedColor;
    public OnColorSelectedListener listener;

    /** The dialog shows its palette, whose custom swatch opens the picker for this dialog. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorPickerPalette palette = new ColorPickerPalette(getActivity(), null);
        palette.pickerDialog = this;
        return palette;
    }

    /** Opens the advanced picker at color; "done" hands its colour to listener. */
    public static void showPicker(Activity activity, int color, OnColorSelectedListener listener) {
        // Inflated with no parent, so the layout is attached only by setView below.
        ColorPickerLayout layout = (ColorPickerLayout) LayoutInflater.from(activity).inflate(R.layout.advanced_colorpicker_layout, null);
        // Both the layout and its picker view are seeded with the start colour before the dialog
        // shows.
        layout.onColorSelected(color);
        layout.colorPickerView.setColor(color, false);
        // Done reads layout.color at click time, so it reports the colour last picked; cancel
        // passes no listener and only closes the dialog.
        new MaterialAlertDialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity)).setView(layout)
                .setPositiveButton(R.string.done, (d, which) -> listener.onColorSelected(layout.color))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
