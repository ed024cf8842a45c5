/*
 * Builds a vertical menu whose last child is its button. After inflation the button gets the click
 * listener and every other child is hidden. One animator turns the button through its update
 * listener. close runs that animator back from the end value to the start value, hides each item
 * at once and drops anything still queued on handler.
 */
package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import animation.MenuAnimConfig;
import app.wallpaper.delegate.ComponentDelegate;
import image.loader.AnimatorHolder;
import app.click.ActionClickListener;

/**
 * A column of menu items above its menu button (the last child). The items stay hidden until the
 * menu opens; the button turns while it opens and turns back when it closes.
 */
public class FloatingActionMenu extends LinearLayout {
    public boolean opened;
    public MenuAnimConfig animConfig = new MenuAnimConfig();
    public int animationDuration = 300;
    public int animationDelay = 50;
    public int itemCount;
    public View menuButton;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ValueAnimator animator = new ValueAnimator();

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        animConfig.animatorDelegate = new ComponentDelegate(new AnimatorHolder(animator), 0);
        // menuButton is set only in onFinishInflate, so the animator must not run before inflation
        // ends.
        animator.addUpdateListener(a -> menuButton.setRotation((Float) a.getAnimatedValue()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        itemCount = getChildCount();
        // At least one child is required; with none, getChildAt(-1) returns null and setting the
        // listener throws.
        menuButton = getChildAt(itemCount - 1);
        menuButton.setOnClickListener(new ActionClickListener(this, 1));
        for (int i = 0; i < itemCount - 1; i++) {
            getChildAt(i).setVisibility(INVISIBLE);
        }
    }

    public void close() {
        opened = false;
        // Runs first, so nothing posted to handler earlier can act after the menu has closed.
        handler.removeCallbacksAndMessages(null);
        // Stops any turn in progress before the reversed values are set.
        animator.cancel();
        animator.setFloatValues(animConfig.endValue, animConfig.startValue);
        animator.setDuration(animationDuration);
        animator.start();
        for (int i = 0; i < itemCount; i++) {
            if (getChildAt(i) != menuButton) {
                new MenuItemRunnable(1, getChildAt(i)).run();
            }
        }
    }
}
