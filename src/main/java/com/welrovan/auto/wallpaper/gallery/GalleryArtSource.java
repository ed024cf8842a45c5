/*
 * Started service: for the publish-next action with a FORCE_URI extra, it commits that uri as
 * "current_artwork" in the "gallery_art_source" preferences. It then stops itself for this start
 * id and asks not to be restarted.
 */
package com.welrovan.auto.wallpaper.gallery;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

/** Publishes the gallery's next artwork; a forced photo uri is published as it is. */
public class GalleryArtSource extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Uri forced = intent == null ? null : intent.getParcelableExtra("com.welrovan.auto.wallpaper.gallery.extra.FORCE_URI");
        if (forced != null && "com.welrovan.auto.wallpaper.gallery.action.PUBLISH_NEXT_GALLERY_ITEM".equals(intent.getAction())) {
            getSharedPreferences("gallery_art_source", Context.MODE_PRIVATE).edit().putString("current_artwork", forced.toString()).commit();
        }
        // stopSelf(startId) stops the service only if no later start has arrived since this one.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
