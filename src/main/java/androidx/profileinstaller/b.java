package androidx.profileinstaller;

import com.parallax.compat.LiveWallpaperDisplayView;

/**
 * One Runnable serves two callbacks. Field a picks the run() branch, and the stored target, code
 * and payload are cast to the types that branch needs.
 */
public final class b implements Runnable {
    // 0: profile installer diagnostics result, 1: live wallpaper display view result
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    public b(ProfileInstaller.DiagnosticsCallback action, int diagnosticCode, Object data) {
        this.a = 0;
        this.c = action;
        this.b = diagnosticCode;
        this.d = data;
    }

    @Override
    public final void run() {
        int code = this.b;
        Object payload = this.d;
        Object target = this.c;
        switch (a) {
            case 0:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) target, code, payload);
                return;
            default:
                int instanceCount = LiveWallpaperDisplayView.sInstanceCount;
                ((LiveWallpaperDisplayView) target).handleResult(code, (String) payload);
                return;
        }
    }

    /**
     * The argument order differs from the other constructor: the message comes before the code.
     */
    public b(LiveWallpaperDisplayView liveWallpaperDisplayView, String message, int code) {
        this.a = 1;
        this.c = liveWallpaperDisplayView;
        this.d = message;
        this.b = code;
    }
}
