package com.liveeffectlib.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.click.ActionClickListener;

/** The live wallpaper list, with its back button. */
public class WallpaperListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new ActionClickListener(this, 4));
        setContentView(back);
    }
}
