package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;

/** A wallpaper source; settingsActivity is null when it has no settings. */
public class Source {
    public ComponentName settingsActivity;
}
