/*
 * Handles a dialog click for one of three targets, chosen by kind. Kind 0 opens the overlay
 * permission screen for the MainActivity held by a SwitchCheckListener. Kind 1 cancels the dialog
 * and finishes an image selector. Any other kind runs an AsyncTask with a mode taken from the
 * clicked index.
 */
package app.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.gallery.imageselector.ImageSelectorActivity;

import rounded.corners.roundcorner.MainActivity;

public final class DrawOverDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DrawOverDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // The target must be a SwitchCheckListener whose activity is a MainActivity, or
                // the casts throw.
                Uri packageUri = Uri.parse("package:" + ((MainActivity) ((SwitchCheckListener) target).activity).getPackageName());
                ((MainActivity) ((SwitchCheckListener) target).activity).startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri));
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.cancel();
                ((ImageSelectorActivity) target).finish();
                return;
            default:
                ((AsyncTask) target).execute(new Integer[]{Integer.valueOf(i == 0 ? 1 : i == 1 ? 2 : 3)});
                return;
        }
    }
}
