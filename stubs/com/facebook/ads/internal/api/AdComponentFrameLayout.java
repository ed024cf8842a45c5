// Stand-in for the Audience Network SDK's ad view base (ads are not rebuilt). It overrides none of
// these methods, so each accessor reaches FrameLayout's own, as a super call would.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdComponentFrameLayout extends FrameLayout {
    public AdComponentViewApi mAdComponentViewApi;

    public AdComponentFrameLayout(Context context) {
        super(context);
    }

    public void attachAdComponentViewApi(AdComponentViewApiProvider provider) {
        mAdComponentViewApi = provider.getAdComponentViewApi();
    }

    /**
     * These calls dispatch virtually, so an override in a subclass runs, unlike a super call,
     * which would always reach FrameLayout's own method.
     */
    public static void access$001(AdComponentFrameLayout l, ViewGroup.LayoutParams p) { l.setLayoutParams(p); }
    public static void access$101(AdComponentFrameLayout l, int w, int h) { l.onMeasure(w, h); }
    public static void access$201(AdComponentFrameLayout l) { l.onAttachedToWindow(); }
    public static void access$301(AdComponentFrameLayout l) { l.onDetachedFromWindow(); }
    public static void access$401(AdComponentFrameLayout l, int w, int h) { l.setMeasuredDimension(w, h); }
    public static void access$501(AdComponentFrameLayout l, View v) { l.bringChildToFront(v); }
    public static void access$601(AdComponentFrameLayout l, boolean f) { l.onWindowFocusChanged(f); }
    public static void access$701(AdComponentFrameLayout l, View v, int vis) { l.onVisibilityChanged(v, vis); }
    public static void access$801(AdComponentFrameLayout l, View v, int i, ViewGroup.LayoutParams p) { l.addView(v, i, p); }
    public static void access$901(AdComponentFrameLayout l, View v) { l.addView(v); }
    public static void access$1001(AdComponentFrameLayout l, View v, int i) { l.addView(v, i); }
    public static void access$1101(AdComponentFrameLayout l, View v, ViewGroup.LayoutParams p) { l.addView(v, p); }
    public static void access$1201(AdComponentFrameLayout l, View v, int w, int h) { l.addView(v, w, h); }
}
