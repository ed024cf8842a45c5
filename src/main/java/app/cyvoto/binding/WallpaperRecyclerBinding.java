/*
 * Binding base holding the single WallpaperRecyclerView of its layout; the 0 given to
 * ViewDataBinding declares no observable fields.
 */
package app.cyvoto.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.liveeffectlib.wallpaper.WallpaperRecyclerView;

public abstract class WallpaperRecyclerBinding extends ViewDataBinding {

    public final WallpaperRecyclerView wallpaperRecycler;

    public WallpaperRecyclerBinding(Object _bindingComponent, View _root, WallpaperRecyclerView wallpaperRecycler) {
        super(_bindingComponent, _root, 0);
        this.wallpaperRecycler = wallpaperRecycler;
    }
}
