package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import app.tasks.TaskRunnable;
import guide.GuideHolder;

/** Shows how to set the default launcher; animatorSet plays animationCount more times. */
public class GuideSetDefaultView extends View {
    public int animationCount;
    public AnimatorSet animatorSet;

    public GuideSetDefaultView(Context context) {
        super(context);
        holder.guideView = this;
        animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this, "translationY", 0f, 40f, 0f));
        // each play that ends posts the next one while animationCount lasts
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                postDelayed(new TaskRunnable(holder, 10), 500);
            }
        });
    }

    private final GuideHolder holder = new GuideHolder();

    /** Plays the animation the given number of times once the guide shows. */
    public void play(int times) {
        animationCount = times;
    }
}
