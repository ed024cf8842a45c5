/*
 * Handles a dialog click, chosen by kind. Kind 0 opens the overlay permission screen and kind 1
 * opens the video selector's app details settings. Kind 2 runs SetWallpaperTask for a cropper
 * activity, and any other kind runs ZipExtractorTask for a wallpaper set activity. Both tasks run
 * on the thread pool, with a mode taken from the clicked item.
 */
package app.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import rounded.corners.roundcorner.MainActivity;

import app.core.listener.SetWallpaperTask;
import task.ZipExtractorTask;

public final class WallpaperDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public WallpaperDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // SwitchCheckListener builds this kind when the permission is missing on API 23
                // and 24, so the target's activity is a MainActivity.
                Uri packageUri = Uri.parse("package:" + ((MainActivity) ((SwitchCheckListener) target).activity).getPackageName());
                ((MainActivity) ((SwitchCheckListener) target).activity).startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri));
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.cancel();
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + videoSelectorActivity.getPackageName()));
                videoSelectorActivity.startActivity(intent);
                // The flag is set only after the settings screen was requested without an
                // exception.
                videoSelectorActivity.openedSettings = true;
                return;
            case 2:
                // Kind 2's target is the ActionClickListener2 whose kind 10 built this dialog, and
                // the cropper activity is read from its target.
                WallpaperCropperActivity cropperActivity = (WallpaperCropperActivity) ((ActionClickListener2) target).target;
                // Index 0 maps to mode 1, index 1 to 2 and any other index to 3; mode 1 is also
                // the value ActionClickListener2 uses when no choice is offered.
                new SetWallpaperTask(cropperActivity, cropperActivity, i == 0 ? 1 : i == 1 ? 2 : 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            default:
                WallpaperSetActivity setActivity = (WallpaperSetActivity) target;
                // Uses the same index-to-mode mapping as kind 2; THREAD_POOL_EXECUTOR lets the
                // task run alongside other AsyncTasks instead of queuing on the serial default.
                new ZipExtractorTask(setActivity, setActivity, i == 0 ? 1 : i == 1 ? 2 : 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
        }
    }
}
