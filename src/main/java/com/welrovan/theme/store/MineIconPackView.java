package com.welrovan.theme.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.parallax.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.listener.ApplyThemeRunnable;
import app.core.listener.IconPackClickListener;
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
        setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, themeList));
        setOnItemClickListener((parent, view, position, id) -> dialog = new AlertDialog.Builder(activity)
                .setItems(R.array.icon_pack_actions, new IconPackClickListener(this, position, ((ThemeInfo) themeList.get(position)).packageName))
                .show());
    }

    public void applyTheme(int position) {
        post(new ApplyThemeRunnable(this, position));
    }

    public void update() {
        ((ArrayAdapter) getAdapter()).notifyDataSetChanged();
        for (int i = 0; i < themeList.size(); i++) setItemChecked(i, ((ThemeInfo) themeList.get(i)).applied);
    }
}
