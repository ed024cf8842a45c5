package com.welrovan.theme.store;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;

/**
 * The themes of one category; its load times out through TaskRunnable kind 8.
 */
public class ThemeEachCategoryActivity extends Activity {
    /** Load state of the category screen. */
    public static int state;
    public Dialog loadingDialog;
    /** The loaded themes; null until a load starts. */
    public ArrayList themes;
}
