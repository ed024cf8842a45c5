package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;
import androidx.appcompat.app.AppCompatActivity;

/** The store's wallpaper screen: two tabs, pages shows the selected one. */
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
        setContentView(pages);
    }

    public void selectTab(int index) {
        pages.setDisplayedChild(index);
    }
    public static boolean sNeedRefresh;
    /** The tab shown. */
    public int currentTab;
    // Static wallpapers open in the cropper instead of the set screen
    public static boolean useCropper;
}
