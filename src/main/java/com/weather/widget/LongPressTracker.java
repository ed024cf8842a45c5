package com.weather.widget;

import android.view.View;

/** Watches a widget view for a long press (MultiRoleRunnable kind 1). */
public class LongPressTracker {
    public final View view;
    public boolean longPressed;
    private final Runnable check = new com.facebook.ads.MultiRoleRunnable(this, 1);

    public LongPressTracker(View view) {
        this.view = view;
    }

    /** On touch-down: checks for a long press once the long-press timeout has passed. */
    public void onDown() {
        longPressed = false;
        view.postDelayed(check, android.view.ViewConfiguration.getLongPressTimeout());
    }

    /** On touch-up or cancel: no long press. */
    public void onUp() {
        view.removeCallbacks(check);
    }
}
