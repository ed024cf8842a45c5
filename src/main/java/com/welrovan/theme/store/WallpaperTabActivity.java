package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.click.ActionClickListener;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.parallax.compat.WallpaperPage;
import com.welrovan.parallax.R;
import common.Utils;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;
import java.io.File;
import java.util.ArrayList;

/** The store's wallpaper screen: the local, 3D and live tabs, pages shows the selected one. */
public class WallpaperTabActivity extends AppCompatActivity {
    public ViewFlipper pages;
    /** Shows the 3D tab (the second) when open_wallpaper3d comes. */
    public final app.core.listener.ChangeListener changeListener = new image.loader.CallbackAdapter(this, 0);
    // open_wallpaper3d, sent by the 3D tab button
    private final BroadcastReceiver open3d = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            changeListener.onComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the local tab shows the saved wallpapers
        ArrayList<String> saved = new ArrayList<>();
        File[] files = new File(KKStoreTabHostActivity.rootPath, ".ThemePlay/wallpaper").listFiles(File::isFile);
        for (File file : files == null ? new File[0] : files) {
            saved.add(file.getPath());
        }
        pages = new ViewFlipper(this);
        pages.addView(new WallpaperLocalView(this, saved));
        // the 3D tab lists the cached wallpaper list
        WallpaperPage wallpapers3d = new WallpaperPage(this, null);
        try {
            wallpapers3d.setItems(ParallaxWallpaperActivity.parse(Utils.readText(Utils.getFile(this, "wallpapers.json")))[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pages.addView(wallpapers3d);
        pages.addView(new LiveWallpaperTabView(this));
        LinearLayout root = new LinearLayout(this), tabs = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String[] names = getResources().getStringArray(R.array.wallpaper_tabs);
        for (int i = 0; i < names.length; i++) {
            Button tab = new Button(this);
            tab.setText(names[i]);
            int index = i;
            tab.setOnClickListener(i == 1 ? new ActionClickListener(this, 11) : v -> selectTab(index));
            tabs.addView(tab);
        }
        root.addView(tabs);
        root.addView(pages);
        setContentView(root);
        ContextCompat.registerReceiver(this, open3d, new IntentFilter("open_wallpaper3d"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(open3d);
        super.onDestroy();
    }

    /** Told when a live wallpaper has been set: shows the third tab. */
    public final app.core.listener.ChangeListener onWallpaperSet = new app.util.MultiRoleHandler(this, 0);
    /** The system's live wallpaper change; a wallpaper set there tells onWallpaperSet. */
    public final ActivityResultLauncher<Intent> liveWallpaperChange = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    onWallpaperSet.onComplete();
                }
            });

    public void selectTab(int index) {
        pages.setDisplayedChild(index);
    }
    /** The tab shown. */
    public int currentTab;
    // Static wallpapers open in the cropper instead of the set screen
    public static boolean useCropper;
}
