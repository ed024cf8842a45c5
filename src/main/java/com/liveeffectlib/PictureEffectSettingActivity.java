package com.liveeffectlib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.welrovan.parallax.R;

/** Chooses the picture effect and its strength. */
public class PictureEffectSettingActivity extends AppCompatActivity {
    public int effectIndex;
    public int progress;
    public TextView valueView;
    /** The strength setting and the effect setting report their values to these. */
    public final setting.ValueChangeListener progressListener = new image.loader.CallbackAdapter(this, 0);
    public final settings.IntSettingListener effectListener = new app.wallpaper.delegate.ComponentDelegate(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_effect);
        effectText = findViewById(R.id.picture_effect_text);
        valueView = effectText;
        selectedIndex = getSharedPreferences("picture_effect", MODE_PRIVATE).getInt("effect_index", 0);
        effectText.setText(getString(R.string.picture_effect, selectedIndex));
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
    /** The effect chosen. */
    public int selectedIndex;
    private TextView effectText;

    /** Keeps selectedIndex and shows it. */
    public void applySelection() {
        getSharedPreferences("picture_effect", MODE_PRIVATE).edit().putInt("effect_index", selectedIndex).apply();
        effectText.setText(getString(R.string.picture_effect, selectedIndex));
    }
}
