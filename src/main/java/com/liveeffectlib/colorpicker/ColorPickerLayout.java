/*
 * Wires an inflated picker view to a preview drawable and a hex text field. onFinishInflate finds
 * the children and registers this layout as the picker's listener. From then on, each colour the
 * picker reports updates the stored colour, repaints the preview and rewrites the hex text.
 */
package com.liveeffectlib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.parallax.R;

import colorpicker.ColorPreviewDrawable;

/** The advanced colour picker: the picker, a preview of its colour and the colour as hex text. */
public class ColorPickerLayout extends LinearLayout implements OnColorSelectedListener {
    public ColorPickerView colorPickerView;
    public boolean hexInputVisible = true;
    public EditText hexEdit;
    public int color;
    public ColorPreviewDrawable previewDrawable;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        colorPickerView = findViewById(R.id.color_picker_view);
        hexEdit = findViewById(R.id.color_hex);
        // Without this assignment the picker's touches would never reach the preview or the hex
        // text.
        colorPickerView.listener = this;
        previewDrawable = new ColorPreviewDrawable();
        ((ImageView) findViewById(R.id.color_preview)).setImageDrawable(previewDrawable);
    }

    @Override
    public void onColorSelected(int color) {
        this.color = color;
        previewDrawable.color = color;
        // Both the drawable's color field and its paint are updated before invalidateSelf asks it
        // to redraw.
        previewDrawable.paint.setColor(color);
        previewDrawable.invalidateSelf();
        updateHexText(color);
    }

    public void updateHexText(int color) {
        // With the alpha slider shown, the text has eight digits, e.g. #80FF4000. Otherwise alpha
        // is masked off, giving #FF4000.
        hexEdit.setText(colorPickerView.alphaSliderVisible ? String.format("#%08X", color)
                : String.format("#%06X", color & 0xFFFFFF));
    }
}
