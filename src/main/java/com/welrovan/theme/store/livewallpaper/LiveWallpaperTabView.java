package com.welrovan.theme.store.livewallpaper;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.parallax.R;
import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;

import app.livewallpaper.LiveWallpaperAdapter;
import app.scroll.GlideScrollListener;

/**
 * The live wallpaper tab: a grid of the online live wallpapers, the store's live_wallpapers.txt.
 */
public class LiveWallpaperTabView extends FrameLayout {
    public ArrayList wallpaperItems;
    public LiveWallpaperAdapter adapter;
    public final RecyclerView recyclerView;
    /** Gets the wallpaper list once it has loaded. */
    public final app.livewallpaper.WallpaperListCallback listCallback = new app.util.MultiRoleHandler(this, 0);

    public LiveWallpaperTabView(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context,
                context.getResources().getInteger(R.integer.theme_grid_columns_online)));
        // preloads the thumbnails ahead of the scroll
        recyclerView.addOnScrollListener(new GlideScrollListener(com.bumptech.glide.b.f(context), null, null));
        addView(recyclerView);
        new Thread(() -> {
            ArrayList list = NewThemeTabActivity.readList(context, "live_wallpapers.txt");
            post(() -> listCallback.onListLoaded(list));
        }).start();
    }
}
