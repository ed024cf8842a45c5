/*
 * Shows a single "About" button as the whole screen; its click goes to a gallery click listener of
 * kind 1.
 */
package com.welrovan.auto.wallpaper.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;

public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button page = new Button(this);
        page.setText("About");
        page.setOnClickListener(new GalleryClickListener(this, 1));
        setContentView(page);
    }
}
