/*
 * Removes the entries for the given ids from the "chosen_photos" preferences in one edit. It
 * commits synchronously, so it belongs on a worker thread. Listeners on those preferences then see
 * the removal.
 */
package com.welrovan.auto.wallpaper.gallery;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/** Removes the chosen photos with the given ids. */
public class RemovePhotosTask implements Runnable {
    private final GallerySettingsActivity activity;
    private final ArrayList ids;

    public RemovePhotosTask(GallerySettingsActivity activity, ArrayList ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = activity.getSharedPreferences("chosen_photos", Context.MODE_PRIVATE).edit();
        // Each id is turned into its string key, matching how ids are stored.
        for (Object id : ids) {
            editor.remove(String.valueOf(id));
        }
        editor.commit();
    }
}
