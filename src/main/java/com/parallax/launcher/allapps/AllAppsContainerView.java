/*
 * Shows a column of labels for every activity the package manager lists as a launcher entry,
 * rebuilt on each onAppInstallChange. Clicks on the container go to a GalleryClickListener built
 * with it and 2, and onContainerClick hides the view it is given.
 */
package com.parallax.launcher.allapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.apps.AppInstallListener;
import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;
import java.util.List;

/**
 * The launcher's list of all apps.
 */
public class AllAppsContainerView extends FrameLayout implements AppInstallListener {
    /** The launchable apps, as last loaded. */
    public List<ResolveInfo> apps;
    public AllAppsContainerView(Context context) {
        super(context);
        setOnClickListener(new GalleryClickListener(this, 2));
    }

    /** Loads the launchable apps again and shows a label for each. */
    @Override
    public void onAppInstallChange() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = getContext().getPackageManager();
        // With no launchable apps, the column is simply empty.
        apps = pm.queryIntentActivities(launcher, 0);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (ResolveInfo app : apps) {
            TextView label = new TextView(getContext());
            label.setText(app.loadLabel(pm));
            list.addView(label);
        }
        // Old children are removed first, so each reload replaces the column instead of stacking
        // another.
        removeAllViews();
        addView(list);
    }

    public static void onContainerClick(AllAppsContainerView view) {
        view.setVisibility(GONE);
    }
}
