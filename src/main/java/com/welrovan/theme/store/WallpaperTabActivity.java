package com.welrovan.theme.store;

import android.app.Activity;

/**
 * The wallpaper screen with its tabs.
 */
public class WallpaperTabActivity extends Activity {
    /** The tab shown. */
    public int currentTab;

    public void selectTab(int index) {
        currentTab = index;
    }
}
