package com.liveeffectlib.cyvoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;

import motion.OnPointsChangedListener;

/** Shows the picture and the motion points set on it. */
public class TextureCoordinateView extends View {
    public final ArrayList<PointF> points = new ArrayList<>();
    public PointF selectedPoint;
    public OnPointsChangedListener listener;
    public Bitmap bitmap;

    public TextureCoordinateView(Context context) {
        super(context);
    }

    public void onBitmapChanged() {
        requestLayout();
        invalidate();
    }
}
