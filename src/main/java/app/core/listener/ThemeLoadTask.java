package app.core.listener;

import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;
import java.util.List;

import model.ThemeInfo;

/** Finds the themes to show off the main thread: all, or (filtered) those with every selected tag. */
public class ThemeLoadTask implements Runnable {
    private final NewThemeTabActivity activity;
    private final boolean filtered;

    public ThemeLoadTask(NewThemeTabActivity activity, boolean filtered) {
        this.activity = activity;
        this.filtered = filtered;
    }

    @Override
    public void run() {
        List<ThemeInfo> shown = new ArrayList<>();
        for (ThemeInfo info : activity.themes) {
            if (!filtered || info.tags.containsAll(activity.selectedTags)) {
                shown.add(info);
            }
        }
        activity.runOnUiThread(() -> activity.showThemes(shown));
    }
}
