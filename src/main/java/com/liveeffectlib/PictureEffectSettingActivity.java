package com.liveeffectlib;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.dialog.ListCallback;
import app.media.MediaTask;
import app.util.MultiRoleHandler;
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
        valueView = findViewById(R.id.picture_effect_value);
        selectedIndex = effectIndex = prefs().getInt("picture_effect", 0);
        progress = prefs().getInt("picture_effect_progress", 0);
        effectText.setText(getString(R.string.picture_effect, selectedIndex));
        ListCallback callback = new MultiRoleHandler(this, 0);
        // The chosen effect is kept by the list callback and shown with the strength by effectListener.
        effectText.setOnClickListener(v -> new AlertDialog.Builder(this).setItems(R.array.picture_effects, (dialog, which) -> {
            callback.onItemSelected(String.valueOf(which));
            effectListener.onValueChanged(String.valueOf(which));
        }).show());
        SeekBar strength = findViewById(R.id.picture_effect_strength);
        strength.setProgress(progress);
        strength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                progressListener.onValueChanged(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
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

    /** Keeps selectedIndex as the effect (saved off the UI thread) and shows it. */
    public void applySelection() {
        effectIndex = selectedIndex;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new MediaTask(prefs().edit().putInt("picture_effect", effectIndex), 5));
        effectText.setText(getString(R.string.picture_effect, selectedIndex));
    }
}
