package com.welrovan.select.activities;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import apps.AppInfo;

/** Picks apps from the installed ones; the title shows how many are picked. */
public class SelectAppsActivity extends AppCompatActivity {
    public static ArrayList apps;
    public String title;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        titleView = new TextView(this);
        titleView.setText(title);
        setContentView(titleView);
        // One entry per installed launcher app
        apps = new ArrayList();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            apps.add(new AppInfo());
        }
        new image.loader.CallbackAdapter(this, 0).updateCount();
    }
}
