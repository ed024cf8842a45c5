package com.gallery.imageselector;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** Picks a video; videos holds those found on the device. */
public class VideoSelectorActivity extends AppCompatActivity {
    public ArrayList videos;
}
