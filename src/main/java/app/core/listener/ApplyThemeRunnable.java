/*
 * Applies the theme at one list position of the icon-pack view. It saves the theme's package,
 * sends an apply broadcast, and moves the applied flag from the old entry to the new one. It then
 * closes the view's dialog and refreshes the view. All state lives in the view's fields:
 * themeList, themeIndexMap, mApplyThemePkg and dialog. An exception in the apply step is logged as
 * an event, and the dismissal and update still run after it.
 */
package app.core.listener;

import android.app.Dialog;
import android.content.Intent;

import com.welrovan.theme.store.MineIconPackView;

import com.welrovan.theme.ThemeDataUtil;
import util.DialogThemeUtil;
import model.ThemeInfo;

public final class ApplyThemeRunnable implements Runnable {
    public final MineIconPackView iconPackView;
    public final int index;

    public ApplyThemeRunnable(MineIconPackView iconPackView, int index) {
        this.iconPackView = iconPackView;
        this.index = index;
    }

    @Override
    public final void run() {
        MineIconPackView iconPackView = this.iconPackView;
        // The lookup sits outside the try, so an index outside themeList throws out of run and the
        // dialog is never dismissed.
        ThemeInfo themeInfo = (ThemeInfo) iconPackView.themeList.get(this.index);
        try {
            // A null current package is only logged here; the null check below then skips the
            // whole apply step, but the dialog is still dismissed and the view updated.
            if (iconPackView.mApplyThemePkg == null) {
                DialogThemeUtil.logEvent(iconPackView.activity, "ThemeStore", "applyTheme_mApplyThemePkg_is_null");
            }
            String str = iconPackView.mApplyThemePkg;
            if (str != null) {
                // Picking the package already in use skips the preference writes and the
                // broadcast, but the applied flags below are still rewritten.
                if (!str.equals(themeInfo.packageName)) {
                    ThemeDataUtil.setThemePackageName(iconPackView.getContext(), themeInfo.packageName);
                    ThemeDataUtil.setPrefHadChangeTheme(iconPackView.getContext());
                    String themeName = themeInfo.name;
                    // Both the action name and setPackage use the app's own package name, so only
                    // receivers inside this app get the broadcast.
                    Intent intent = new Intent(iconPackView.activity.getPackageName() + ".ACTION_APPLY_THEME");
                    intent.putExtra("EXTRA_THEME_FILE_NAME", themeName);
                    intent.putExtra("EXTRA_THEME_PKG", themeInfo.packageName);
                    intent.putExtra("EXTRA_THEME_NAME", themeInfo.name);
                    intent.setPackage(iconPackView.activity.getPackageName());
                    iconPackView.activity.sendBroadcast(intent);
                }
                // Clear the mark on the previously applied entry
                if (iconPackView.themeIndexMap.get(iconPackView.mApplyThemePkg) != null) {
                    int intValue = ((Integer) iconPackView.themeIndexMap.get(iconPackView.mApplyThemePkg)).intValue();
                    ((ThemeInfo) iconPackView.themeList.get(intValue)).applied = false;
                }
                // This must come after the lookup above, which finds the old entry by the old
                // package name; reversing the order would clear the new entry's flag instead.
                iconPackView.mApplyThemePkg = themeInfo.packageName;
                themeInfo.applied = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogThemeUtil.logEvent(iconPackView.activity, "ThemeStore", "applyTheme_run_ex");
        }
        Dialog dialog = iconPackView.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        iconPackView.update();
    }
}
