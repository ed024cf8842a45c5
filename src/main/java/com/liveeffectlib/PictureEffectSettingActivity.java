package com.liveeffectlib;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Chooses the picture effect and its strength. */
public class PictureEffectSettingActivity extends AppCompatActivity {
    public int effectIndex;
    public int progress;
    public TextView valueView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        effectIndex = prefs().getInt("picture_effect", 0);
        progress = prefs().getInt("picture_effect_progress", 0);
        valueView = new TextView(this);
        setContentView(valueView);
        updateViews();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("picture_effect", MODE_PRIVATE);
    }

    /** Saves the strength for the wallpaper to use. */
    public void updateEffect() {
        prefs().edit().putInt("picture_effect_progress", progress).apply();
    }

    /** Saves the chosen effect for the wallpaper to use. */
    public void applyEffect() {
        prefs().edit().putInt("picture_effect", effectIndex).apply();
    }

    /** Shows the effect and its strength. */
    public void updateViews() {
        valueView.setText(effectIndex + ": " + progress);
    }

    public void refreshView() {
        updateViews();
    }
}
