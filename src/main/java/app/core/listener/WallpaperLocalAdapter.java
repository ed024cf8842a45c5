/*
 * Grid adapter for the local wallpaper view. Item 0 is a choose entry, and each later item shows
 * the file at wallpaperPaths[position - 1], so the count is one more than the path list. Item size
 * comes from the screen width, the column count and the density. getView reuses a recycled view
 * only when its id matches the layout needed. bindItem then loads the thumbnail and tags the view
 * with the file name.
 */
package app.core.listener;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welrovan.parallax.R;
import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

import stats.AdStatsTracker;

public final class WallpaperLocalAdapter extends BaseAdapter {
    public final WallpaperLocalView localView;
    public final int itemHeight;
    public final int itemWidth;

    public WallpaperLocalAdapter(WallpaperLocalView localView) {
        this.localView = localView;
        int integer = localView.getContext().getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // The screen width is split among the columns after 10dp gaps on both sides of each
        // column. With 1080 pixels, 3 columns and density 3 this gives (1080 - 4*30)/3 = 320 wide;
        // the height is 0.8 of that, 256.
        this.itemWidth = (int) ((AdStatsTracker.screenWidth - (integer + 1) * 10 * AdStatsTracker.density) / integer);
        this.itemHeight = (int) (((float) this.itemWidth) * 0.8f);
    }

    // Position 0 is the "choose" item; the others show the local wallpaper at position - 1
    public final boolean bindItem(int position, View view) {
        ImageView imageView;
        // False is also returned when the view has no wallpaperitem child, which makes getView
        // inflate a fresh item layout.
        if (position == 0 || (imageView = (ImageView) view.findViewById(R.id.wallpaperitem)) == null) {
            return false;
        }
        WallpaperLocalView wallpaperLocalView = this.localView;
        com.bumptech.glide.b.f(wallpaperLocalView.activity).f(Uri.fromFile(new File(wallpaperLocalView.wallpaperPaths.get(position - 1)))).r(this.itemWidth, this.itemHeight).d().t(wallpaperLocalView.placeholder).I(imageView);
        // The tag is the file name with every .png occurrence removed, so sea.png gives sea.
        view.setTag(new File(wallpaperLocalView.wallpaperPaths.get(position - 1)).getName().replace(".png", ""));
        return true;
    }

    @Override
    public final int getCount() {
        return this.localView.wallpaperPaths.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View newView;
        int height = this.itemHeight;
        WallpaperLocalView wallpaperLocalView = this.localView;
        if (view == null) {
            if (position != 0) {
                newView = LayoutInflater.from(wallpaperLocalView.activity).inflate(R.layout.play_wallpaper_item, viewGroup, false);
            } else {
                newView = LayoutInflater.from(wallpaperLocalView.activity).inflate(R.layout.play_wallpaper_choose_item, viewGroup, false);
            }
            // Each newly inflated view gets itemHeight in place of the layout's own height.
            newView.getLayoutParams().height = height;
            view = newView;
        } else if (position != 0) {
            // A recycled view is kept only if its root id matches the layout this position needs;
            // otherwise a new one is inflated.
            if (view.getId() != R.id.local_wallpaper_item) {
                view = LayoutInflater.from(wallpaperLocalView.activity).inflate(R.layout.play_wallpaper_item, viewGroup, false);
                view.getLayoutParams().height = height;
            }
        } else if (view.getId() != R.id.local_wallpaper_choose_item) {
            view = LayoutInflater.from(wallpaperLocalView.activity).inflate(R.layout.play_wallpaper_choose_item, viewGroup, false);
            view.getLayoutParams().height = height;
        }
        // Position 0 is never bound, so only image items retry with a fresh layout; the retry's
        // result is not checked.
        if (!bindItem(position, view) && position != 0) {
            view = LayoutInflater.from(wallpaperLocalView.activity).inflate(R.layout.play_wallpaper_item, viewGroup, false);
            view.getLayoutParams().height = height;
            bindItem(position, view);
        }
        return view;
    }
}
