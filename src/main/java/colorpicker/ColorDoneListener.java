/*
 * Click handler for the advanced picker's done button: it copies the layout's current colour into
 * the dialog, tells the dialog's listener when one is set, then closes the dialog.
 */
package colorpicker;

import android.content.DialogInterface;

import com.liveeffectlib.colorpicker.ColorPickerLayout;

/** The advanced picker's "done": its colour becomes the dialog's result. */
public class ColorDoneListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialog dialog;
    private final ColorPickerLayout layout;

    public ColorDoneListener(ColorPickerDialog dialog, ColorPickerLayout layout) {
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.selectedColor = layout.color;
        if (dialog.listener != null) {
            dialog.listener.onColorSelected(layout.color);
        }
        // Dismisses only while the fragment is still added to its activity.
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
