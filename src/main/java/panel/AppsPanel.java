package panel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.view.View;
import app.click.ActionClickListener2;

/**
 * The sidebar's app slots. Mode 1 launches the app of a slot; a click in mode 0, or on an empty
 * slot, lets the user pick the app for the slot (the request code is the slot's view id).
 */
public class AppsPanel extends LinearLayout {
    public final Context context;
    public int mode;
    public int clickedId;

    public AppsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onViewAdded(View child) {
        child.setOnClickListener(new ActionClickListener2(this, 8));
    }

    public void onItemClick() {
        Intent pick = new Intent(Intent.ACTION_PICK_ACTIVITY);
        pick.putExtra(Intent.EXTRA_INTENT, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((Activity) context).startActivityForResult(pick, clickedId);
    }
}
