/*
 * Lists wallpapers through an ArrayAdapter of simple text rows, each showing its item's toString,
 * which for WallpaperItem is the name. A tap opens PreviewActivity with that item's label, key and
 * tags. setItems replaces the whole list, and loadState is only stored.
 */
package com.parallax.compat;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.List;

/** A page that lists wallpapers, a tap previews one; loadState is 0 while loading, 1 failed, 2 loaded. */
public class WallpaperPage extends ListView {
    public int loadState;
    public final ArrayAdapter<Object> adapter;

    public WallpaperPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            // Every adapter item must be a WallpaperItem, or a tap fails the cast.
            WallpaperItem item = (WallpaperItem) adapter.getItem(position);
            context.startActivity(new Intent(context, PreviewActivity.class)
                    .putExtra("label", item.label).putExtra("key", item.key).putExtra("tags", item.tags));
        });
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public void setItems(List items) {
        adapter.clear();
        adapter.addAll(items);
    }
}
