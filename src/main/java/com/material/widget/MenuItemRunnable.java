/*
 * Shows or hides one menu item. Kind 0 makes it visible at alpha 0 and half its height lower, so
 * an 80 px item starts 40 px down, then animates it back over 150 ms; any other kind hides it.
 */
package com.material.widget;

import android.view.View;

/** Kind 0 shows one menu item (fading and sliding in); kind 1 hides it. */
public class MenuItemRunnable implements Runnable {
    private final int kind;
    private final View item;

    public MenuItemRunnable(int kind, View item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        if (kind == 0) {
            item.setVisibility(View.VISIBLE);
            item.setAlpha(0f);
            item.setTranslationY(item.getHeight() / 2f);
            item.animate().alpha(1f).translationY(0f).setDuration(150).start();
        } else {
            item.animate().cancel();
            item.setVisibility(View.INVISIBLE);
        }
    }
}
