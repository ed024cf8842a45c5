package com.parallax.compat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatActivity;
import androidx.profileinstaller.d;
import com.welrovan.auto.wallpaper.sources.SourceClickListener;
import com.welrovan.parallax.R;
import config.RemoteConfig;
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
        setContentView(R.layout.activity_parallax_wallpaper);
        wallpaperPage = findViewById(R.id.wallpaper_page);
        previewPage = findViewById(R.id.preview_page);
        helper = new ParallaxWallpaperHelper(this);
        Button preview = new Button(this);
        preview.setText(R.string.preview);
        popup = new PopupWindow(preview, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        preview.setOnClickListener(new SourceClickListener(1, this, popup));
        findViewById(R.id.menu).setOnClickListener(v -> popup.showAsDropDown(v));
        if (RemoteConfig.sUrl == null) {
            RemoteConfig.sUrl = getString(R.string.remote_config_url);
        }
        new Thread(new d(this, 3)).start();
        // the wallpaper, blurred, behind the screen
        blur.BlurWallpaperManager blurManager = new blur.BlurWallpaperManager(this);
        getWindow().setBackgroundDrawable(new blur.BlurDrawable(this, blurManager));
        new app.tasks.TaskRunnable(blurManager, 4).run();
    }
    public ParallaxWallpaperHelper helper;
    public PopupWindow popup;
}
