package com.liveeffectlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.welrovan.parallax.R;

/**
 * Picture effect settings: the chosen effect is kept in the preferences.
 */
public class PictureEffectSettingActivity extends Activity {
    /** The effect chosen. */
    public int selectedIndex;
    private TextView effectText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_effect);
        effectText = findViewById(R.id.picture_effect_text);
        selectedIndex = getSharedPreferences("picture_effect", MODE_PRIVATE).getInt("effect_index", 0);
        effectText.setText(getString(R.string.picture_effect, selectedIndex));
    }

    /** Keeps selectedIndex and shows it. */
    public void applySelection() {
        getSharedPreferences("picture_effect", MODE_PRIVATE).edit().putInt("effect_index", selectedIndex).apply();
        effectText.setText(getString(R.string.picture_effect, selectedIndex));
    }
}
