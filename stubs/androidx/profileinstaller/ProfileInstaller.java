// Stand-in for androidx.profileinstaller's ProfileInstaller: there is no ART profile to install
// here, so it records the app version it ran for and reports the result to the callback.
package androidx.profileinstaller;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Executor;

public class ProfileInstaller {
    public static final int RESULT_INSTALL_SUCCESS = 1, RESULT_ALREADY_INSTALLED = 2, RESULT_IO_EXCEPTION = 7;

    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);
    }

    /**
     * Unlike the real ProfileInstaller, which copies the app's ART profile, this stub writes only
     * the update-time stamp file and reports a code.
     */
    public static void writeProfile(Context context, Executor executor, DiagnosticsCallback callback) {
        File file = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        int code = RESULT_INSTALL_SUCCESS;
        try {
            String stamp = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
            if (file.exists() && stamp.equals(new String(java.nio.file.Files.readAllBytes(file.toPath())))) {
                code = RESULT_ALREADY_INSTALLED;
            } else {
                try (FileWriter out = new FileWriter(file)) {
                    out.write(stamp);
                }
            }
        } catch (Exception e) {
            code = RESULT_IO_EXCEPTION;
        }
        if (callback != null) {
            executor.execute(new ResultRunnable(callback, code, file));
        }
    }

    public static void a(DiagnosticsCallback callback, int code, Object data) {
        callback.onResultReceived(code, data);
    }
}
