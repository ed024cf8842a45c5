package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.window.embedding.c_2;

/** The "mine" screen: two tabs, pages shows the selected one. */
public class MineTabActivity extends AppCompatActivity {
    public ViewFlipper pages;
    /** Shows the first tab when a change completes. */
    public final app.core.listener.ChangeListener changeListener = new app.wallpaper.delegate.ComponentDelegate(this, 0);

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
    // The system photo picker; the picked image goes to the wallpaper set screen
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new c_2(this, 0));
    public static int sTabIndex;
}
