package rounded.corners.roundcorner;

import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.parallax.R;

import app.click.CornerOverlay;

/** The rounded-corner screen: the enable switch and the corner settings it unlocks. */
public class MainActivity extends AppCompatActivity {
    public static int REQUEST_CODE = 1001;
    public CompoundButton enableSwitch;
    public CornerOverlay cornerOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_corner);
        enableSwitch = findViewById(R.id.switch_enable_corner);
        cornerOverlay = new CornerOverlay(this);
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_enable_corner", false);
        enableSwitch.setChecked(enabled);
        if (enabled && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this))) {
            cornerOverlay.show();
        }
        updateCornerState(enabled);
    }

    /** The corner settings can be changed only while the corners are on. */
    public void updateCornerState(boolean enabled) {
        findViewById(R.id.corner_options).setEnabled(enabled);
        findViewById(R.id.corner_options).setAlpha(enabled ? 1f : 0.4f);
    }
}
