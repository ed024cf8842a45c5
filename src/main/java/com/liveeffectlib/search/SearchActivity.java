package com.liveeffectlib.search;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/** Searches live wallpapers for the "key_word" extra, which joins the search history. */
public class SearchActivity extends Activity {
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
