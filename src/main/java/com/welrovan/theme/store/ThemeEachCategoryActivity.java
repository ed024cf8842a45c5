package com.welrovan.theme.store;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.tasks.TaskRunnable;

import java.util.ArrayList;

import model.ThemeInfo;

/**
 * The themes of one category (the "category" tag extra), from the store's theme list; its load
 * times out through TaskRunnable kind 8.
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
        ListView list = new ListView(this);
        setContentView(list);
        themes = new ArrayList();
        loadingDialog = ProgressDialog.show(this, null, null);
        String category = getIntent().getStringExtra("category");
        new Thread(() -> {
            ArrayList<ThemeInfo> found = new ArrayList<>();
            for (ThemeInfo info : NewThemeTabActivity.loadThemes(this)) {
                if (info.tags.contains(category)) {
                    found.add(info);
                }
            }
            if (!found.isEmpty()) {
                runOnUiThread(() -> {
                    themes.addAll(found);
                    loadingDialog.dismiss();
                    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, themes));
                });
            }
        }).start();
        // the load gives up after 10 s
        getWindow().getDecorView().postDelayed(new TaskRunnable(this, 8), 10000);
    }
}
