package image.loader;

import android.animation.ValueAnimator;

/** Holds an animator for the code that restarts it. */
public class AnimatorHolder {
    public Object animator;

    public AnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }
}
