package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

/** Shows how to set the default launcher; animatorSet plays animationCount more times. */
public class GuideSetDefaultView extends View {
    public int animationCount;
    public AnimatorSet animatorSet;

    public GuideSetDefaultView(Context context) {
        super(context);
    }
    /** How many more times the animation plays. */
    public int repeatCount;
}
