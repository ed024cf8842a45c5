package app.core.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.welrovan.theme.store.MineIconPackView;
import model.ThemeInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IconPackTest {
    Activity activity;
    MineIconPackView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view = new MineIconPackView(activity));
        for (String pkg : new String[]{"a", "b"}) {
            ThemeInfo t = new ThemeInfo();
            t.packageName = t.name = pkg;
            view.themeIndexMap.put(pkg, view.themeList.size());
            view.themeList.add(t);
        }
        ((ThemeInfo) view.themeList.get(0)).applied = true;
        view.mApplyThemePkg = "a";
    }

    void choose(int row, int action) {
        view.performItemClick(null, row, row);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, action, action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyBroadcastsAndMovesMark() {
        choose(1, 0);
        Intent sent = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(activity.getPackageName() + ".ACTION_APPLY_THEME", sent.getAction());
        assertEquals("b", sent.getStringExtra("EXTRA_THEME_PKG"));
        assertEquals("b", activity.getSharedPreferences("theme_data", 0).getString("theme_package_name", null));
        assertFalse(((ThemeInfo) view.themeList.get(0)).applied);
        assertEquals("b", view.mApplyThemePkg);
        assertEquals(1, view.getCheckedItemPosition());
        assertFalse(view.dialog.isShowing());
    }

    @Test
    public void uninstallAppliedFallsBackToFirst() {
        view.mApplyThemePkg = "b";
        choose(1, 1);
        assertEquals("package:b", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("a", view.mApplyThemePkg);
        assertEquals(0, view.getCheckedItemPosition());
    }
}
