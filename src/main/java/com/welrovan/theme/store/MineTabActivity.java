package com.welrovan.theme.store;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

public class MineTabActivity extends AppCompatActivity {
    // The system photo picker; the picked image goes to the wallpaper set screen
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) startActivityForResult(new android.content.Intent(this, WallpaperSetActivity.class).setData(uri), 1);
            });
}
