/*
 * Holds a RecyclerView with only the two-argument constructor, which WallpaperListActivity calls
 * with null attributes.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of wallpapers. */
public class WallpaperRecyclerView extends RecyclerView {
    public WallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
