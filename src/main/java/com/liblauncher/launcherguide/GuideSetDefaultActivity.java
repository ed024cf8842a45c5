/*
 * Shows the default-launcher guide over a translucent black backdrop inside a layout whose click
 * listener finishes the activity. It builds a fade-in for the guide and a partial fade for the
 * backdrop, and asks the guide to play three times. Once the layout is set as content, a runnable
 * is posted to it.
 */
package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import listener.ClickListenerHolder;

/** Guides the user to set this launcher as the default one. */
public class GuideSetDefaultActivity extends AppCompatActivity {
    public View background;
    public GuideSetDefaultView guideView;
    public Animator fadeIn;
    public Animator fadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a tap anywhere on the guide closes it
        ClickListenerHolder layout = new ClickListenerHolder(this, null);
        layout.clickListener = v -> finish();
        background = new View(this);
        // Alpha 0x99 is 153 of 255, so the black backdrop is about 60% opaque.
        background.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        guideView = new GuideSetDefaultView(this);
        layout.addView(background);
        layout.addView(guideView);
        fadeIn = ObjectAnimator.ofFloat(guideView, "alpha", 0f, 1f);
        // Takes the backdrop from its full alpha down to half.
        fadeOut = ObjectAnimator.ofFloat(background, "alpha", 1f, 0.5f);
        guideView.play(3);
        setContentView(layout);
        // View.post runs the runnable on the UI thread after the layout is attached.
        layout.post(new com.facebook.ads.MultiRoleRunnable(this, 16));
    }
}
