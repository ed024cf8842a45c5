/*
 * Builds a dialog with one button, whose taps go to a GalleryClickListener built with the dialog
 * and 9. onButtonClick opens the system's home app settings and then dismisses the dialog.
 */
package com.parallax.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;

import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;

import launch.ActivityLauncher;

/** Asks to make this app the default launcher; its button opens the home app settings. */
public class SetDefaultLauncherDialog extends Dialog {
    public SetDefaultLauncherDialog(Context context) {
        super(context);
        Button button = new Button(context);
        button.setText("Set as default");
        button.setOnClickListener(new GalleryClickListener(this, 9));
        setContentView(button);
    }

    public static void onButtonClick(SetDefaultLauncherDialog dialog) {
        // The new-task flag lets the settings screen start from a context that is not an activity.
        ActivityLauncher.startActivitySafely(dialog.getContext(), new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        dialog.dismiss();
    }
}
