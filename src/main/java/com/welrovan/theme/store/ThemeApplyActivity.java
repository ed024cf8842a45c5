package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

public class ThemeApplyActivity extends AppCompatActivity {
    public static String[] themeNames;
}
