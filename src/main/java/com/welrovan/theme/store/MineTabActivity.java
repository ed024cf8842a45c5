package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.window.embedding.MultiRoleCallback;
import com.welrovan.parallax.R;

/** The "mine" screen: two tabs, pages shows the selected one. */
public class MineTabActivity extends AppCompatActivity {
    public ViewFlipper pages;
    /** Shows the first tab when a change completes. */
    public final app.core.listener.ChangeListener changeListener = new app.wallpaper.delegate.ComponentDelegate(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new ViewFlipper(this);
        MineWallpaperView wallpapers = new MineWallpaperView(this);
        MineIconPackView iconPacks = new MineIconPackView(this);
        pages.addView(wallpapers);
        pages.addView(iconPacks);
        LinearLayout root = new LinearLayout(this), tabs = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String[] names = getResources().getStringArray(R.array.mine_tabs);
        for (int i = 0; i < names.length; i++) {
            Button tab = new Button(this);
            tab.setText(names[i]);
            int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            tabs.addView(tab);
        }
        root.addView(tabs);
        root.addView(pages);
        setContentView(root);
        // The icon packs are the theme packages the wallpaper grid's scan finds
        new Thread(() -> {
            try {
                wallpapers.themeScan.join();
            } catch (InterruptedException ignored) {
            }
            runOnUiThread(() -> iconPacks.setThemes(wallpapers.themes));
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1: back from the wallpaper set screen
        if (requestCode == 1) changeListener.onComplete();
    }

    public void selectTab(int index) {
        pages.setDisplayedChild(index);
    }
    // The system photo picker; the picked image goes to the wallpaper set screen
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new MultiRoleCallback(this, 0));
}
