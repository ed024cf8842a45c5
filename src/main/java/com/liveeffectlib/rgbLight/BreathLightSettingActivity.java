/*
 * Shows red, green and blue swatches beside a panel that paints the same colours in equal strips.
 * Tapping a swatch opens the colour picker dialog at that swatch's colour. The dialog's listener
 * comes from swatchListener, built from the swatch view, the shared colors array and the swatch's
 * index. The panel holds a clone of the array, so later changes reach it only through another
 * setColors call.
 */
package com.liveeffectlib.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/** Sets the colours the breath light cycles through. */
public class BreathLightSettingActivity extends AppCompatActivity {
    public ColorPicker colorPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorPicker = new ColorPicker(new Panel(this));
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        LinearLayout box = new LinearLayout(this);
        for (int i = 0; i < colors.length; i++) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(colors[i]));
            // Each swatch opens the picker at its colour; the choice goes to swatchListener.
            final int index = i;
            swatch.setOnClickListener(v -> {
                // colors[index] is read at tap time, so the dialog opens with whatever the array
                // holds then.
                com.liveeffectlib.colorpicker.ColorPickerDialog dialog = new com.liveeffectlib.colorpicker.ColorPickerDialog(this, colors[index]);
                dialog.colorListener = swatchListener(swatch, colors, index);
                dialog.show();
            });
            // Each swatch is 96 by 96 px.
            box.addView(swatch, 96, 96);
        }
        colorPicker.panel.setColors(colors);
        // 288 px is the width of three 96 px swatches.
        box.addView(colorPicker.panel, 288, 96);
        setContentView(box);
    }

    /** The colour picker dialog's listener for the swatch view that sets colors[index]. */
    public com.liveeffectlib.colorpicker.OnColorSelectedListener swatchListener(android.widget.ImageView view, int[] colors, int index) {
        // The shared colors array is passed on itself, not copied, together with the swatch view
        // and index.
        return new app.wallpaper.delegate.ComponentDelegate(new app.colorpicker.ColorPickerHolder(this, view, colors, index), 0);
    }

    /** The colour picker; its panel previews the chosen colours. */
    public static class ColorPicker {
        final Panel panel;

        public ColorPicker(Panel panel) {
            this.panel = panel;
        }

        public Panel getPanel() {
            return panel;
        }
    }

    /** Draws the colours side by side. */
    public static class Panel extends View {
        public int[] colors = new int[0];

        public Panel(Context context) {
            super(context);
        }

        public void setColors(int[] colors) {
            // Cloned so later edits by the caller do not change the drawing until setColors is
            // called again.
            this.colors = colors.clone();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Strip width. Math.max stops an empty array from dividing by zero; 288 px and 3
            // colours give 96 px strips.
            float w = (float) getWidth() / Math.max(1, colors.length);
            for (int i = 0; i < colors.length; i++) {
                canvas.save();
                // drawColor fills the whole clip, so clipping limits it to strip i; restore
                // removes the clip before the next strip.
                canvas.clipRect(i * w, 0, (i + 1) * w, getHeight());
                canvas.drawColor(colors[i]);
                canvas.restore();
            }
        }
    }
}
