/*
 * Builds the wallpaper list screen in code as a vertical box holding a back button, the
 * add-wallpaper menu and a wallpaper list. The menu and the list each get a binding made by hand
 * from their views and invalidated once, and the box becomes the content view only after all three
 * are in it.
 */
package com.liveeffectlib.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.ActionClickListener;
import app.cyvoto.binding.AddWallpaperMenuBinding;
import app.cyvoto.binding.AddWallpaperMenuBindingImpl;
import app.cyvoto.binding.WallpaperRecyclerBinding;
import app.cyvoto.binding.WallpaperRecyclerBindingImpl;
import com.welrovan.parallax.R;

/** The live wallpaper list, with its back button and the menu that adds a wallpaper. */
public class WallpaperListActivity extends Activity {
    public AddWallpaperMenuBinding menuBinding;
    public WallpaperRecyclerBinding listBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new ActionClickListener(this, 4));
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(back);
        // The box is passed only for layout parameters; attach is false, so the menu is added to
        // the box further down.
        View menu = getLayoutInflater().inflate(R.layout.add_wallpaper_menu, box, false);
        // Gathers the menu's views into eight slots by the binding's id table; slots 1 to 6 must
        // be text views, or the casts below fail.
        View[] v = ViewDataBinding.mapBindings(menu, 8, AddWallpaperMenuBindingImpl.sViewsWithIds);
        menuBinding = new AddWallpaperMenuBindingImpl(null, menu, (TextView) v[1], (TextView) v[2],
                (TextView) v[3], (TextView) v[4], (TextView) v[5], (TextView) v[6]);
        // each binding asks for its first bind once built, as a generated binding does
        menuBinding.invalidateAll();
        box.addView(menu);
        WallpaperRecyclerView list = new WallpaperRecyclerView(this, null);
        // A RecyclerView lays out nothing without a layout manager.
        list.setLayoutManager(new LinearLayoutManager(this));
        // The list is both the binding's root and its bound view.
        listBinding = new WallpaperRecyclerBindingImpl(null, list, list);
        listBinding.invalidateAll();
        box.addView(list);
        setContentView(box);
    }
}
