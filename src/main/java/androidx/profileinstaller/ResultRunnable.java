package androidx.profileinstaller;

import com.parallax.compat.LiveWallpaperDisplayView;

/**
 * One Runnable serves two callbacks. Field kind picks the run() branch, and the stored target, code
 * and payload are cast to the types that branch needs.
 */
public final class ResultRunnable implements Runnable {
    // 0: profile installer diagnostics result, 1: live wallpaper display view result
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    public ResultRunnable(ProfileInstaller.DiagnosticsCallback action, int diagnosticCode, Object data) {
        this.kind = 0;
        this.target = action;
        this.code = diagnosticCode;
        this.payload = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) target, code, payload);
                return;
            default:
                ((LiveWallpaperDisplayView) target).handleResult(code, (String) payload);
                return;
        }
    }

    /**
     * The argument order differs from the other constructor: the message comes before the code.
     */
    public ResultRunnable(LiveWallpaperDisplayView liveWallpaperDisplayView, String message, int code) {
        this.kind = 1;
        this.target = liveWallpaperDisplayView;
        this.payload = message;
        this.code = code;
    }
}
