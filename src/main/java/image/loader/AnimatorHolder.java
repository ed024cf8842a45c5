package image.loader;

import android.animation.ValueAnimator;

/** Holds an animator for the code that restarts it. */
public class AnimatorHolder {
    public Object animator;

    public AnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }
    public int kind;
    public Object target;
    public Object value;

    public AnimatorHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The job finished: value becomes the target it worked for. */
    public void onComplete() {
        value = target;
    }

    /** The job failed: value keeps the error. */
    public void onError(Exception e) {
        value = e;
    }
}
