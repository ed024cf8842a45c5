package com.parallax.compat;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher screen. */
public class ParallaxWallpaperActivity extends AppCompatActivity {
}
