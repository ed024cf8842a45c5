// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer: writes the profile on a
// background thread.
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
    public static void c(Context context) {
        new Thread(() -> ProfileInstaller.writeProfile(context, Runnable::run, null)).start();
    }
}
