package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Applies a theme. */
public class ThemeApplyActivity extends AppCompatActivity {
}
