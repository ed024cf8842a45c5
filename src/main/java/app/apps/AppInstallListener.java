package app.apps;

/**
 * Told when an app was installed or removed.
 */
public interface AppInstallListener {
    void onAppInstallChange();
}
