package com.parallax.compat;

import android.os.Bundle;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/** The wallpaper screen: the wallpaper list and its preview. */
public class ParallaxWallpaperActivity extends AppCompatActivity {
    public static final ArrayList wallpapers = new ArrayList();
    public static final ArrayList extraItems = new ArrayList();
    public WallpaperPage wallpaperPage;
    public WallpaperPage previewPage;
    /** The wallpaper list loader reports to this. */
    public final wallpaper.WallpaperLoadCallback loadCallback = new image.loader.CallbackAdapter(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        wallpaperPage = new WallpaperPage(this);
        previewPage = new WallpaperPage(this);
        layout.addView(wallpaperPage);
        layout.addView(previewPage);
        setContentView(layout);
    }
}
