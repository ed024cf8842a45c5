package com.liveeffectlib.search;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.parallax.compat.WallpaperPage;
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
        // the items found for the key word, one row each
        WallpaperPage results = new WallpaperPage(this, null);
        setContentView(results);
        ArrayList found = new ArrayList();
        for (int i = 0; keyWord != null && i < allItems.size(); i++) {
            WallpaperItem item = (WallpaperItem) allItems.get(i);
            if (matches(item, keyWord)) {
                found.add(item);
            }
        }
        results.setItems(found);
    }

    /** The key word is one of the item's tags, or its name holds it, ignoring case. */
    static boolean matches(WallpaperItem item, String keyWord) {
        for (String tag : item.tags) {
            if (tag.equalsIgnoreCase(keyWord)) {
                return true;
            }
        }
        return item.name.toLowerCase().contains(keyWord.toLowerCase());
    }
}
