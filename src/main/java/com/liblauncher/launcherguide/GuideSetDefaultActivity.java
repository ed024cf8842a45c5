package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/** Guides the user to set this launcher as the default one. */
public class GuideSetDefaultActivity extends AppCompatActivity {
    public View background;
    public GuideSetDefaultView guideView;
    public Animator fadeIn;
    public Animator fadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        background = new View(this);
        background.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        guideView = new GuideSetDefaultView(this);
        layout.addView(background);
        layout.addView(guideView);
        fadeIn = ObjectAnimator.ofFloat(guideView, "alpha", 0f, 1f);
        fadeOut = ObjectAnimator.ofFloat(background, "alpha", 1f, 0.5f);
        setContentView(layout);
        layout.post(new com.facebook.ads.e_2(this, 16));
    }
}
