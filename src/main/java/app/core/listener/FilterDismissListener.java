package app.core.listener;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;

/** When the filter popup closes, the list is loaded again with the current filter. */
public class FilterDismissListener implements PopupWindow.OnDismissListener {
    private final NewThemeTabActivity activity;

    public FilterDismissListener(NewThemeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        new Thread(new ThemeLoadTask(activity, true)).start();
    }
}
