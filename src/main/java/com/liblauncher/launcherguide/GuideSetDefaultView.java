package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

/**
 * The set-default-launcher guide's animated view.
 */
public class GuideSetDefaultView extends View {
    /** How many more times the animation plays. */
    public int repeatCount;
    public AnimatorSet animatorSet;

    public GuideSetDefaultView(Context context) {
        super(context);
    }
}
