/*
 * Reacts to a switch toggle, chosen by kind. Kind 0 gates the corner overlay on the draw-over-apps
 * permission. When the permission is granted, it shows or hides the overlay, stores the enabled
 * flag and updates the activity. When it is missing, it shows a dialog leading to the permission
 * screen and turns the switch back off. Any other kind copies the state to a free style setting
 * activity's widget and refreshes its preview.
 */
package app.click;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.os.Binder;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.parallax.R;
import com.liblauncher.freestyle.FreeStyleSettingActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rounded.corners.roundcorner.MainActivity;

import common.DialogThemeUtil;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatActivity activity;
    public final int kind;

    public SwitchCheckListener(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.kind) {
            case 0:
                int sdkInt = Build.VERSION.SDK_INT;
                MainActivity mainActivity = (MainActivity) appCompatActivity;
                // leaving this block means the overlay permission is missing
                permissionCheck:
                {
                    // canDrawOverlays gates only API 25 and up here. On 23 and 24 a missing
                    // permission only triggers the prompt below, and the toggle still goes ahead.
                    if (sdkInt < 25 || Settings.canDrawOverlays(mainActivity)) {
                        // When the brand check passes and DialogThemeUtil reports a version above
                        // 8, the app op is also checked through reflection. A non-zero result or
                        // any reflection failure counts as no permission.
                        if (TextUtils.equals("Xiaomi", Build.BRAND) && DialogThemeUtil.getMiuiVersion() > 8) {
                            AppOpsManager appOpsManager = (AppOpsManager) mainActivity.getSystemService("appops");
                            try {
                                // checkOp is found by its (int, int, String) signature and invoked
                                // with the op, the calling uid and this package; only 0, the
                                // allowed mode, passes.
                                Class<Integer> intType = Integer.TYPE;
                                // op 24 is SYSTEM_ALERT_WINDOW
                                if (((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", new Class[]{intType, intType, String.class}).invoke(appOpsManager, new Object[]{24, Integer.valueOf(Binder.getCallingUid()), mainActivity.getPackageName()})).intValue() != 0) {
                                    break permissionCheck;
                                }
                            } catch (Exception e) {
                                Log.e("MiuiUtil", Log.getStackTraceString(e));
                                break permissionCheck;
                            }
                        }
                        if (sdkInt >= 23 && sdkInt < 25 && !Settings.canDrawOverlays(mainActivity)) {
                            new AlertDialog.Builder(mainActivity).setMessage(R.string.request_draw_over_app).setPositiveButton(R.string.go_to_set, new WallpaperDialogListener(this, 0)).show();
                        }
                        toggleOverlay:
                        {
                            // Turning on only asks the overlay to show; turning off removes it by
                            // one of two paths, chosen by useReflection.
                            if (isChecked) {
                                mainActivity.cornerOverlay.show();
                            } else {
                                CornerOverlay cornerOverlay = mainActivity.cornerOverlay;
                                if (cornerOverlay.isShowing) {
                                    // In reflection mode the stored hide method is invoked on the
                                    // stored target. When no method is stored, the hide is skipped
                                    // and isShowing stays true, but the preference below is still
                                    // written.
                                    if (cornerOverlay.useReflection) {
                                        try {
                                            Method method = cornerOverlay.hideMethod;
                                            if (method == null) {
                                                break toggleOverlay;
                                            }
                                            method.invoke(cornerOverlay.overlayTarget, new Object[0]);
                                        } catch (IllegalAccessException | InvocationTargetException e) {
                                            e.printStackTrace();
                                        }
                                        cornerOverlay.isShowing = false;
                                    } else if (cornerOverlay.windowManager != null) {
                                        View overlayView = cornerOverlay.overlayView;
                                        // The view is removed only if still attached. isShowing is
                                        // cleared first and a failing removeView is ignored, so
                                        // the reference is dropped either way.
                                        if (overlayView != null && overlayView.getParent() != null) {
                                            cornerOverlay.isShowing = false;
                                            try {
                                                cornerOverlay.windowManager.removeView(cornerOverlay.overlayView);
                                            } catch (Exception ignored) {
                                            }
                                            cornerOverlay.overlayView = null;
                                        }
                                    }
                                }
                            }
                        }
                        // Runs on every path that found the permission, including a skipped hide,
                        // so the stored flag then matches the switch.
                        PreferenceManager.getDefaultSharedPreferences(mainActivity.getApplicationContext()).edit().putBoolean("pref_enable_corner", isChecked).commit();
                        mainActivity.updateCornerState(isChecked);
                        return;
                    }
                }
                // The brand decides only the message and the listener class; both listeners with
                // kind 0 open the same overlay permission screen.
                AlertDialog.Builder builder;
                DialogInterface.OnClickListener listener;
                if (TextUtils.equals("Xiaomi", Build.BRAND)) {
                    builder = new AlertDialog.Builder(mainActivity).setMessage(R.string.miui_request_popup_window);
                    listener = new PermissionDialogListener(this, 0);
                } else {
                    builder = new AlertDialog.Builder(mainActivity).setMessage(R.string.request_draw_over_app);
                    listener = new DrawOverDialogListener(this, 0);
                }
                builder.setPositiveButton(R.string.go_to_set, listener).show();
                // The switch is forced off, and the stored flag is left unchanged on this path.
                mainActivity.enableSwitch.setChecked(false);
                return;
            default:
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) appCompatActivity;
                // The state is stored on the activity and the widget first; the preview is then
                // refreshed and invalidated so it redraws with it.
                freeStyleSettingActivity.switchState = isChecked;
                freeStyleSettingActivity.styleWidget.setSwitchState(isChecked);
                freeStyleSettingActivity.previewView.refresh();
                freeStyleSettingActivity.previewView.invalidate();
                return;
        }
    }
}
