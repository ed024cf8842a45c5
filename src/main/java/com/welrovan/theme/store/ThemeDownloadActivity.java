package com.welrovan.theme.store;

import android.app.Activity;

/** Downloads the theme of the "theme_data" extra. */
public class ThemeDownloadActivity extends Activity {
}
