/*
 * Drives the rounded-corner settings screen: it reads the stored enable flag, shows the corner
 * overlay when overlay drawing is allowed, and dims the corner options while the flag is off. A
 * receiver for the package's action_enable_corner broadcast is registered in onCreate and
 * unregistered in onDestroy. The corner, style, colour and recommend buttons open, in turn, a
 * checklist dialog, CornerStyleActivity, a colour palette dialog and a two-button dialog.
 */
package rounded.corners.roundcorner;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welrovan.parallax.R;

import app.click.ActionClickListener2;
import app.click.ActionReceiver;
import app.click.CornerAdapter;
import app.click.CornerColorChangeListener;
import app.click.CornerOverlay;
import app.click.CornerSelectionSaveListener;
import app.click.SwitchCheckListener;
import app.click.TaggedClickListener;
import colorprefs.ColorPaletteDialog;
import common.DialogThemeUtil;

/** The rounded-corner screen: the enable switch and the corner settings it unlocks. */
public class MainActivity extends AppCompatActivity {
    public CompoundButton enableSwitch;
    public CornerOverlay cornerOverlay;
    private ActionReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_corner);
        enableSwitch = findViewById(R.id.switch_enable_corner);
        cornerOverlay = new CornerOverlay(this);
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_enable_corner", false);
        enableSwitch.setChecked(enabled);
        // Before Android 6.0 overlay permission comes with the install; from 6.0 on,
        // Settings.canDrawOverlays must also be true, or the overlay stays hidden even when the
        // preference is on.
        if (enabled && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            cornerOverlay.show();
        }
        // The options follow the stored flag, even when the overlay was not shown for lack of
        // permission.
        updateCornerState(enabled);
        // The listener is attached after setChecked, so restoring the stored state does not fire
        // it.
        enableSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
        receiver = new ActionReceiver(this, 0);
        // The action is prefixed with the package name, and RECEIVER_NOT_EXPORTED limits the
        // receiver to broadcasts from this app.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(getPackageName() + ".action_enable_corner"), ContextCompat.RECEIVER_NOT_EXPORTED);
        findViewById(R.id.corner_choose).setOnClickListener(v -> chooseCorners());
        findViewById(R.id.corner_style).setOnClickListener(v -> startActivity(new Intent(this, CornerStyleActivity.class)));
        CornerColorChangeListener colorListener = new CornerColorChangeListener(this);
        findViewById(R.id.corner_color).setOnClickListener(v -> {
            ColorPaletteDialog dialog = new ColorPaletteDialog();
            // The palette opens on the colour that is stored now.
            dialog.selectedColor = DialogThemeUtil.getCornerColor(this);
            // The picked colour goes through the same handler as a preference change, with no
            // preference object.
            dialog.listener = c -> colorListener.onPreferenceChange(null, c);
            dialog.show(getFragmentManager(), "corner_color");
        });
        findViewById(R.id.corner_recommend).setOnClickListener(v -> showRecommendDialog());
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration from onCreate; without it the destroyed activity's receiver
        // stays registered.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** The corner settings can be changed only while the corners are on. */
    public void updateCornerState(boolean enabled) {
        findViewById(R.id.corner_options).setEnabled(enabled);
        // At 0.4 alpha the disabled options look greyed out.
        findViewById(R.id.corner_options).setAlpha(enabled ? 1f : 0.4f);
    }

    /** A list of the four corners to tick; OK saves them. */
    public void chooseCorners() {
        CornerAdapter adapter = new CornerAdapter();
        adapter.context = this;
        adapter.labels = getResources().getStringArray(R.array.corner_positions);
        // With the default "true,true,true,true," the trailing comma yields no empty element, so
        // split gives four values.
        adapter.values = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_corner_selected", "true,true,true,true,").split(",");
        // There is one row state per stored value, not per label.
        adapter.checked = new Boolean[adapter.values.length];
        for (int i = 0; i < adapter.values.length; i++) {
            // Boolean.valueOf is true only for "true", in any case; any other text is unticked.
            adapter.checked[i] = Boolean.valueOf(adapter.values[i]);
        }
        new AlertDialog.Builder(this).setAdapter(adapter, null).setPositiveButton(android.R.string.ok, new CornerSelectionSaveListener(this, adapter)).show();
    }

    /** Recommends our launcher: "get" opens its store page, "cancel" closes. */
    public void showRecommendDialog() {
        LinearLayout box = new LinearLayout(this);
        Button get = new Button(this);
        Button close = new Button(this);
        get.setText(R.string.recommend_get);
        close.setText(R.string.cancel);
        box.addView(get);
        box.addView(close);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(box).show();
        // Both listeners are set after show() because each needs the dialog that show() returns.
        get.setOnClickListener(new TaggedClickListener(0, this, dialog));
        close.setOnClickListener(new ActionClickListener2(dialog, 0));
    }
}
