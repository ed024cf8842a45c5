package com.gallery.imageselector;

import android.app.Activity;

import java.util.ArrayList;

/** Picks videos. */
public class VideoSelectorActivity extends Activity {
    public static ArrayList<String> selectedVideos = new ArrayList<>();
    public boolean openedSettings;
}
