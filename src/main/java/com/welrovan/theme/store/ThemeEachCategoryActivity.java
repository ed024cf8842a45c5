package com.welrovan.theme.store;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import app.tasks.TaskRunnable;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themes = new ArrayList();
        loadingDialog = ProgressDialog.show(this, null, null);
        // the load gives up after 10 s
        getWindow().getDecorView().postDelayed(new TaskRunnable(this, 8), 10000);
    }
}
