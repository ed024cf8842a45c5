package app.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.callback.TaskCallback;
import app.util.MultiRoleHandler;

import java.util.ArrayList;

/**
 * Keeps the views told of app installs (MultiRoleHandler kind 4 tells them).
 */
public class AppInstallNotifier {
    public final ArrayList<AppInstallListener> listeners = new ArrayList<>();

    /** Tells the listeners of each app installed or removed. */
    public AppInstallNotifier(Context context) {
        TaskCallback callback = new MultiRoleHandler(this, 4);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callback.back(intent.getDataString());
            }
        }, filter);
    }
}
