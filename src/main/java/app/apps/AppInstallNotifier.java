package app.apps;

import java.util.ArrayList;

/**
 * Keeps the views told of app installs (MultiRoleHandler kind 4 tells them).
 */
public class AppInstallNotifier {
    public final ArrayList<AppInstallListener> listeners = new ArrayList<>();
}
