package colorprefs;

import com.liveeffectlib.colorpicker.OnColorSelectedListener;

/** Hands the colour picked in the advanced picker back to the palette dialog. */
public class PaletteColorListener implements OnColorSelectedListener {
    private final ColorPaletteDialog dialog;

    public PaletteColorListener(ColorPaletteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int color) {
        dialog.selectedColor = color;
        if (dialog.listener != null) {
            dialog.listener.onColorSelected(color);
        }
    }
}
