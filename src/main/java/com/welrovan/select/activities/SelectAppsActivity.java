/*
 * Lists every launcher activity the package manager reports as a tappable label row under a title,
 * keeping one AppInfo per row in the static apps list. Tapping a row flips that AppInfo's selected
 * flag and asks the counter to update. The counter is also asked once after all rows are built, so
 * the title starts in step with the selections.
 */
package com.welrovan.select.activities;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import apps.AppInfo;
import com.welrovan.parallax.R;

/** Picks apps from the installed ones; the title shows how many are picked. */
public class SelectAppsActivity extends AppCompatActivity {
    /**
     * Rebuilt on each onCreate, with entries in the same order as the rows added to the list.
     */
    public static ArrayList apps;
    public String title;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.select_apps);
        titleView = new TextView(this);
        titleView.setText(title);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(titleView);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        image.loader.CallbackAdapter counter = new image.loader.CallbackAdapter(this, 0);
        // One entry per installed launcher app, shown by its label; a tap picks or drops it
        apps = new ArrayList();
        // Flags 0 applies no extra filtering, and the query gives one ResolveInfo per launcher
        // activity, so an app with two launcher activities gets two rows.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            AppInfo app = new AppInfo();
            apps.add(app);
            TextView row = new TextView(this);
            row.setText(info.loadLabel(getPackageManager()));
            // The lambda captures this row's own AppInfo, so each row toggles only its entry.
            row.setOnClickListener(v -> {
                app.selected = !app.selected;
                counter.updateCount();
            });
            list.addView(row);
        }
        counter.updateCount();
    }
}
