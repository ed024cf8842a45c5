/*
 * Handles a choice in the dialog for one installed icon pack. Item 0 applies the pack at its list
 * position and item 1 uninstalls it. Any other index does nothing.
 */
package app.core.listener;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.welrovan.theme.store.MineIconPackView;

import iconpack.IconPackManager;

public final class IconPackClickListener implements DialogInterface.OnClickListener {
    public final MineIconPackView iconPackView;
    public final int position;
    public final String packageName;

    public IconPackClickListener(MineIconPackView iconPackView, int position, String packageName) {
        this.iconPackView = iconPackView;
        this.position = position;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MineIconPackView iconPackView = this.iconPackView;
        if (which == 0) {
            iconPackView.applyTheme(this.position);
        } else if (which == 1) {
            // Fall back to the default entry before removing the one in use
            if (TextUtils.equals(iconPackView.mApplyThemePkg, this.packageName)) {
                // Position 0 is applied at once, so mApplyThemePkg no longer names the package
                // that is about to be removed.
                iconPackView.applyTheme(0);
            }
            // The uninstall runs whether or not the pack was in use.
            IconPackManager.uninstall(iconPackView.activity, this.packageName);
        }
    }
}
