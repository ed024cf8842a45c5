package com.liveeffectlib.search;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/** Searches the wallpapers; allItems holds every one that can be found. */
public class SearchActivity extends AppCompatActivity {
    public static final ArrayList allItems = new ArrayList();
    public static ArrayList<String> searchHistory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyWord = getIntent().getStringExtra("key_word");
        if (keyWord != null && !searchHistory.contains(keyWord)) {
            searchHistory.add(keyWord);
        }
    }
}
