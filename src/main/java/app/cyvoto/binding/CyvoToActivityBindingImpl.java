/*
 * Concrete binding for the eighteen-view screen. It holds no expression state, only dirtyFlags
 * under the instance lock, and it accepts a single variable whose value it checks by cast and then
 * discards. invalidateAll sets a flag and schedules a rebind, hasPendingBindings reports any
 * nonzero flag, and executeBindings clears the flags without writing to any view.
 */
package app.cyvoto.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.parallax.R;
import com.liveeffectlib.cyvoto.CyvoToActivity;
import com.liveeffectlib.cyvoto.TestGLSurfaceView;
import com.liveeffectlib.cyvoto.TextureCoordinateView;
import com.liveeffectlib.views.PlayView;

public final class CyvoToActivityBindingImpl extends CyvoToActivityBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps eighteen layout view ids to the indexes 1 to 18; the order here differs from the
        // constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.texture_coordinate_view, 1);
        sViewsWithIds.put(R.id.test_surface_view, 2);
        sViewsWithIds.put(R.id.add_wallpaper, 3);
        sViewsWithIds.put(R.id.background_text, 4);
        sViewsWithIds.put(R.id.drag_up, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.drag_down, 7);
        sViewsWithIds.put(R.id.revoke, 8);
        sViewsWithIds.put(R.id.recovery, 9);
        sViewsWithIds.put(R.id.play, 10);
        sViewsWithIds.put(R.id.speed_seekbar, 11);
        sViewsWithIds.put(R.id.move_path, 12);
        sViewsWithIds.put(R.id.fixed_point, 13);
        sViewsWithIds.put(R.id.remove, 14);
        sViewsWithIds.put(R.id.speed, 15);
        sViewsWithIds.put(R.id.save, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.select_pic, 18);
    }

    public long dirtyFlags;

    public CyvoToActivityBindingImpl(Object _bindingComponent, View _root, ImageView addWallpaper, ImageView backButton, TextView backgroundText, ConstraintLayout constraintRoot, LinearLayout dragUpLayout, LinearLayout dragDownLayout, LinearLayout bottomLayout, LinearLayout moveLayout, PlayView playView, ImageView playImage, LinearLayout recoveryLayout, ImageView revokeButton, TextView speedText, ImageView saveButton, LinearLayout removeLayout, SeekBar speedSeekBar, TestGLSurfaceView surfaceView, TextureCoordinateView textureView) {
        super(_bindingComponent, _root, addWallpaper, backButton, backgroundText, constraintRoot, dragUpLayout, dragDownLayout, bottomLayout, moveLayout, playView, playImage, recoveryLayout, revokeButton, speedText, saveButton, removeLayout, speedSeekBar, surfaceView, textureView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses bit 0x2 where the other bindings use 0x1; the value is only ever tested
                // against zero.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted. A value that is not a CyvoToActivity throws
        // ClassCastException, and null passes the cast. Any other id returns false, telling the
        // caller the variable was not used.
        if (2 == variableId) {
            // the value is only type-checked, not kept
            CyvoToActivity presenter = (CyvoToActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags completes the rebind; no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
