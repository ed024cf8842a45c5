/*
 * Shows today's per-app usage under an animated ring. When usage-stats access is not granted, it
 * shows a dialog instead, whose positive button leads to the settings. Loading and sorting run on
 * a worker thread. The ring and one text row per app are then added on the UI thread, and the ring
 * starts stepping once the rows are in place.
 */
package com.example.application.usetime;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.os.Bundle;
import android.os.Process;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.application.usetime.View.AnnularView;
import com.welrovan.parallax.R;

import java.util.ArrayList;

import app.click.PermissionDialogListener;
import app.usage.stats.AppUsage;
import app.usage.stats.UsageStatsTracker;

/** Usage time per app; needs the usage-stats permission, and asks for it when it is missing. */
public class AppStatsApplicationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppOpsManager ops = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        // Any mode other than MODE_ALLOWED, the default one included, counts as not granted.
        if (ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName()) != AppOpsManager.MODE_ALLOWED) {
            new AlertDialog.Builder(this).setMessage(R.string.usage_permission).setPositiveButton(R.string.go_to_set, new PermissionDialogListener(this, 1)).show();
        } else {
            // Today's use, most used app first, under the ring
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(0, 150, 0, 0);
            // addContentView adds the list alongside the back button that BaseActivity set as
            // content, instead of replacing it.
            addContentView(layout, new LinearLayout.LayoutParams(-1, -1));
            new Thread(() -> {
                UsageStatsTracker tracker = UsageStatsTracker.getInstance(getApplicationContext());
                // Runs off the UI thread because loading and sorting the stats may take time.
                tracker.load(0);
                ArrayList apps = tracker.sortAppUsages();
                runOnUiThread(() -> {
                    AnnularView ring = new AnnularView(this);
                    layout.addView(ring, 300, 300);
                    for (Object app : apps) {
                        TextView row = new TextView(this);
                        // Duration is in milliseconds, so dividing by 1000 gives seconds for
                        // formatElapsedTime: 3725000 ms shows as 1:02:05, followed by the use
                        // count in parentheses.
                        row.setText(((AppUsage) app).packageName + " " + DateUtils.formatElapsedTime(((AppUsage) app).duration / 1000) + " (" + ((AppUsage) app).count + ")");
                        layout.addView(row);
                    }
                    ring.start();
                });
            }).start();
        }
    }
}
