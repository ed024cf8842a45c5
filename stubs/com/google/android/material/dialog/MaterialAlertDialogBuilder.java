// Stand-in for Material's MaterialAlertDialogBuilder (Debian's aapt cannot link Material): an
// AppCompat alert dialog whose window background is a MaterialShapeDrawable.
package com.google.android.material.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.shape.MaterialShapeDrawable;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    private final MaterialShapeDrawable background = new MaterialShapeDrawable(Color.WHITE);

    public MaterialAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public Drawable getBackground() {
        return background;
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        dialog.getWindow().setBackgroundDrawable(background);
        return dialog;
    }
}
