package guide;

import com.liblauncher.launcherguide.GuideSetDefaultView;

/**
 * Holds the guide view whose animation TaskRunnable repeats.
 */
public class GuideHolder {
    public GuideSetDefaultView guideView;
}
