package com.welrovan.auto.wallpaper.gallery;

import android.content.ContentUris;
import android.net.Uri;

/** A photo chosen for the gallery source; chosen photos are kept in the preferences "chosen_photos" by id. */
public class ChosenPhoto {
    public static final Uri CONTENT_URI = Uri.parse("content://com.welrovan.parallax.gallery/chosen_photos");

    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
