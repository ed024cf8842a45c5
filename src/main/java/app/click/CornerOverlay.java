package app.click;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

import rounded.corners.roundcorner.CornerView;

/**
 * The rounded corners drawn over every app: a CornerView in its own window. SwitchCheckListener
 * hides it; with useReflection set, a hide method is invoked on overlayTarget instead.
 */
public final class CornerOverlay {
    private final Context context;
    public boolean isShowing;
    public boolean useReflection;
    public Method hideMethod;
    public Object overlayTarget;
    public WindowManager windowManager;
    public View overlayView;

    public CornerOverlay(Context context) {
        this.context = context.getApplicationContext();
    }

    public void show() {
        if (isShowing) {
            return;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        overlayView = new CornerView(context, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(overlayView, params);
        isShowing = true;
    }

    /** Redraws from the stored prefs; the flags tell what changed: corners, style, colour. */
    public void update(boolean corners, boolean style, boolean color) {
        if (overlayView != null) {
            ((CornerView) overlayView).reload();
        }
    }
}
