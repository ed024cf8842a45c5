/*
 * Screen with one button offering an app whose package name arrives in the intent's package_name
 * extra. The name is stored in recommendApp before the button is wired.
 */
package com.da.config.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import app.click.ActionClickListener;

/** Recommends one of our apps, named by the "package_name" extra. */
public class AppRecommendActivity extends Activity {
    public RecommendApp recommendApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recommendApp = new RecommendApp();
        // Null when the extra is absent.
        recommendApp.packageName = getIntent().getStringExtra("package_name");
        Button get = new Button(this);
        get.setText("Get it");
        get.setOnClickListener(new ActionClickListener(this, 8));
        setContentView(get);
    }
}
