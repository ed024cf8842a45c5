package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;
import androidx.appcompat.app.AppCompatActivity;
import app.click.ActionClickListener;

/** The store's wallpaper screen: three tabs, pages shows the selected one. */
public class WallpaperTabActivity extends AppCompatActivity {
    public ViewFlipper pages;
    /** Shows the second tab when a store operation completes. */
    public final app.core.listener.ChangeListener changeListener = new image.loader.CallbackAdapter(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new ViewFlipper(this);
        pages.addView(new FrameLayout(this));
        pages.addView(new FrameLayout(this));
        pages.addView(new FrameLayout(this));
        setContentView(pages);
        pages.getChildAt(1).setOnClickListener(new ActionClickListener(this, 11));
    }

    /** Told when a live wallpaper has been set: shows the third tab. */
    public final app.core.listener.ChangeListener onWallpaperSet = new app.util.MultiRoleHandler(this, 0);

    public void selectTab(int index) {
        pages.setDisplayedChild(index);
    }
    public static boolean sNeedRefresh;
    /** The tab shown. */
    public int currentTab;
    // Static wallpapers open in the cropper instead of the set screen
    public static boolean useCropper;
}
