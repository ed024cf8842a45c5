package com.da.config.activity;

import android.app.Activity;
import android.os.Bundle;

/** Recommends one of our apps, named by the "package_name" extra. */
public class AppRecommendActivity extends Activity {
    public RecommendApp recommendApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recommendApp = new RecommendApp();
        recommendApp.packageName = getIntent().getStringExtra("package_name");
    }
}
