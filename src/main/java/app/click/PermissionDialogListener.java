/*
 * Handles a permission dialog click, chosen by kind. Kind 0 opens the overlay permission screen
 * for a MainActivity reached through a SwitchCheckListener. Kind 1 starts PermissionHelperActivity
 * from an app stats activity. Any other kind opens the image selector's app details settings
 * screen.
 */
package app.click;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.application.usetime.AppStatsApplicationActivity;
import com.example.application.usetime.PermissionHelperActivity;
import com.gallery.imageselector.ImageSelectorActivity;

import rounded.corners.roundcorner.MainActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public PermissionDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Uri packageUri = Uri.parse("package:" + ((MainActivity) ((SwitchCheckListener) target).activity).getPackageName());
                ((MainActivity) ((SwitchCheckListener) target).activity).startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri));
                // dismiss, unlike cancel, does not notify a cancel listener on the dialog.
                dialogInterface.dismiss();
                return;
            case 1:
                Context context = (AppStatsApplicationActivity) target;
                Intent intent = new Intent(context, PermissionHelperActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            default:
                // cancel closes the dialog and also notifies any cancel listener before settings
                // opens.
                dialogInterface.cancel();
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                detailsIntent.setData(Uri.parse("package:" + imageSelectorActivity.getPackageName()));
                imageSelectorActivity.startActivity(detailsIntent);
                // openedSettings is set only after startActivity returns without throwing.
                imageSelectorActivity.openedSettings = true;
                return;
        }
    }
}
