package com.liveeffectlib.search;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** Searches the wallpapers; allItems holds every one that can be found. */
public class SearchActivity extends AppCompatActivity {
    public static final ArrayList allItems = new ArrayList();
}
