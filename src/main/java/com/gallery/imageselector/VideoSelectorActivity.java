package com.gallery.imageselector;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/** Picks a video; videos holds those found on the device. */
public class VideoSelectorActivity extends AppCompatActivity {
    public ArrayList videos;
    public static ArrayList<String> selectedVideos = new ArrayList<>();
    public boolean openedSettings;
}
