package com.gallery.imageselector;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/** Picks a video; videos holds those found on the device. */
public class VideoSelectorActivity extends AppCompatActivity {
    public ArrayList videos;
    /** The video query hands the videos found to this. */
    public final callback.ListCallback videoCallback = new app.wallpaper.delegate.ComponentDelegate(this, 0);
    public static ArrayList<String> selectedVideos = new ArrayList<>();
    public boolean openedSettings;
}
