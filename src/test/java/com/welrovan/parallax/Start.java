/*
 * Launches one activity of the app under Robolectric and prints its view hierarchy to standard
 * output, so a screen can be inspected without a device. start chooses the intent (the package's
 * launcher, or the class named by the activity system property), sets the activity up, pumps the
 * main looper for a while, then passes the decor view to print. print walks the tree depth-first,
 * writing one line per view with its class, resource name or raw id, text for TextViews and a
 * visibility mark, adding two spaces of indent per level.
 */
package com.welrovan.parallax;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app under Robolectric: the manifest's launcher activity, or the one named by
 * -Dactivity=, and prints its view tree. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // getLaunchIntentForPackage returns null when no activity in the manifest is declared as
        // launcher.
        if (intent == null) {
            throw new IllegalStateException("no launcher activity: name one with -Dactivity=");
        }
        // Throws ClassNotFoundException for an unknown name and ClassCastException when the class
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // lets the screen's loads (files, the servers behind its settings) finish and show
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry, and the lookup then throws
                // Resources.NotFoundException, a RuntimeException, so the number itself is
                // printed.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Visible views get no suffix, so only hidden views are marked, as gone or invisible.
        line.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " gone" : " invisible");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
