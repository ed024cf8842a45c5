/*
 * Shows the corner style choices above a CornerView preview, and gives the OK button an
 * ActionClickListener of kind 0 that holds this activity.
 */
package rounded.corners.roundcorner;

import android.app.Activity;
import android.os.Bundle;

import com.welrovan.parallax.R;
import app.click.ActionClickListener;

/** Picks the corner style, with a preview of the corners. */
public class CornerStyleActivity extends Activity {
    public StyleSelector styleSelector;
    public CornerView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corner_style);
        // The views only exist after setContentView; before it, findViewById returns null.
        styleSelector = findViewById(R.id.corner_style_selector);
        previewView = findViewById(R.id.corner_style_preview);
        findViewById(R.id.corner_style_ok).setOnClickListener(new ActionClickListener(this, 0));
    }
}
