/*
 * Turns gestures on a ripple layout into ripple feedback. A long press starts a ripple at the
 * touch point and reports a click with TRUE. Single taps are consumed and trigger nothing else.
 */
package app.tasks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import rounded.corners.roundcorner.Views.RippleView;

/**
 * For kind 0, layout must be a rounded.corners.roundcorner.Views.RippleView. For every other kind,
 * it must be a com.welrovan.theme.store.RippleView.
 */
public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final LinearLayout layout;

    public RippleGestureListener(LinearLayout linearLayout, int i) {
        this.kind = i;
        this.layout = linearLayout;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        LinearLayout linearLayout = this.layout;
        switch (this.kind) {
            case 0:
                super.onLongPress(motionEvent);
                // A layout of the wrong class is only detected here, at the first long press,
                // because the constructor accepts any LinearLayout.
                RippleView rippleView = (RippleView) linearLayout;
                rippleView.startRipple(motionEvent);
                rippleView.notifyClick(Boolean.TRUE);
                return;
            default:
                super.onLongPress(motionEvent);
                com.welrovan.theme.store.RippleView storeRippleView = (com.welrovan.theme.store.RippleView) linearLayout;
                storeRippleView.startRipple(motionEvent);
                storeRippleView.notifyClick(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
        }
        // Returning true marks the tap as handled for every kind. The ripple itself comes only
        // from a long press.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
        }
        return true;
    }
}
