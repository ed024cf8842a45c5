/*
 * Holds the motion points, the selected point, a bitmap and a listener for point changes, with one
 * constructor for inflation and one for code. Callers use onBitmapChanged after replacing bitmap,
 * and it requests both a new layout and a redraw.
 */
package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import motion.OnPointsChangedListener;

/** The layer over the picture where motion points are set. */
public class TextureCoordinateView extends View {
    public TextureCoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureCoordinateView(Context context) {
        super(context);
    }
    public final ArrayList<PointF> points = new ArrayList<>();
    public PointF selectedPoint;
    public OnPointsChangedListener listener;
    public Bitmap bitmap;

    public void onBitmapChanged() {
        requestLayout();
        invalidate();
    }
}
