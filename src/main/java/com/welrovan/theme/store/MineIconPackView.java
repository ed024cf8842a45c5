/*
 * Lists the icon packs as a single-choice list: the app's own package first, then the themes
 * passed to setThemes. The check mark goes on the theme whose package matches the saved theme
 * package. A tap opens a dialog of the icon_pack_actions items, handled by an
 * IconPackClickListener given the row's position and package. applyTheme posts an
 * ApplyThemeRunnable to this view's queue.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.parallax.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.listener.ApplyThemeRunnable;
import app.core.listener.IconPackClickListener;
import com.welrovan.theme.ThemeDataUtil;
import model.ThemeInfo;

/** The installed icon packs; a tap offers apply and uninstall. */
public class MineIconPackView extends ListView {
    public final Activity activity;
    public final ArrayList themeList = new ArrayList();
    public final HashMap themeIndexMap = new HashMap();
    public String mApplyThemePkg;
    public Dialog dialog;

    public MineIconPackView(Activity activity) {
        super(activity);
        this.activity = activity;
        setChoiceMode(CHOICE_MODE_SINGLE);
        // ArrayAdapter shows each ThemeInfo by its toString and reads themeList directly, so
        // additions appear after notifyDataSetChanged.
        setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, themeList));
        setOnItemClickListener((parent, view, position, id) -> dialog = new AlertDialog.Builder(activity)
                .setItems(R.array.icon_pack_actions, new IconPackClickListener(this, position, ((ThemeInfo) themeList.get(position)).packageName))
                .show());
    }

    public void applyTheme(int position) {
        post(new ApplyThemeRunnable(this, position));
    }

    /** Lists the app's own theme, then the installed ones; the saved theme is the applied one. */
    public void setThemes(List themes) {
        ThemeInfo own = new ThemeInfo();
        own.packageName = activity.getPackageName();
        own.name = activity.getString(R.string.app_name);
        themeList.add(own);
        themeList.addAll(themes);
        // Falls back to the own package when nothing is saved, so on first use row 0 is marked
        // applied.
        mApplyThemePkg = ThemeDataUtil.getThemePackageName(activity, own.packageName);
        for (int i = 0; i < themeList.size(); i++) {
            ThemeInfo theme = (ThemeInfo) themeList.get(i);
            // Maps each package name to its row; a package listed twice maps to its last row.
            themeIndexMap.put(theme.packageName, i);
            theme.applied = theme.packageName.equals(mApplyThemePkg);
        }
        update();
    }

    /**
     * Check marks are copied from the applied flags here and not kept in sync, so call this after
     * any flag changes.
     */
    public void update() {
        ((ArrayAdapter) getAdapter()).notifyDataSetChanged();
        for (int i = 0; i < themeList.size(); i++) setItemChecked(i, ((ThemeInfo) themeList.get(i)).applied);
    }
}
