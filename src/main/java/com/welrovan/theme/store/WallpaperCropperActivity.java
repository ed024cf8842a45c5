/*
 * Keeps the image Uri from the launching intent's data and shows a single button with the
 * instructions. Its tap goes to ActionClickListener2 kind 10, which can reach the Uri through the
 * public imageUri field.
 */
package com.welrovan.theme.store;

import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.Button;
import com.welrovan.parallax.R;
import app.click.ActionClickListener2;

/** Crops the image in its data Uri to a wallpaper. */
public class WallpaperCropperActivity extends AppCompatActivity {
    public Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUri = getIntent().getData();
        Button set = new Button(this);
        set.setText(R.string.wallpaper_instructions);
        set.setOnClickListener(new ActionClickListener2(this, 10));
        setContentView(set);
    }
}
