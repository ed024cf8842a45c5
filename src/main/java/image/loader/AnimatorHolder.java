package image.loader;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import app.image.source.DecodedImage;

/**
 * Holds one object for several roles: an animator (the floating menu's), a job's outcome in value
 * (kind picks the job, target is its object), or, as kind 9, a decoded image whose payload is a
 * BitmapRegionDecoder.
 */
public class AnimatorHolder implements DecodedImage {
    public Object animator;
    public int kind;
    public Object target;
    public Object value;
    public Object payload;

    public AnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }

    public AnimatorHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public AnimatorHolder(int kind, char c) {
        this.kind = kind;
    }

    /** The job finished: value becomes the target it worked for. */
    public void onComplete() {
        value = target;
    }

    /** The job failed: value keeps the error. */
    public void onError(Exception e) {
        value = e;
    }

    @Override
    public int getWidth() {
        return ((BitmapRegionDecoder) payload).getWidth();
    }

    @Override
    public int getHeight() {
        return ((BitmapRegionDecoder) payload).getHeight();
    }

    @Override
    public Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        return ((BitmapRegionDecoder) payload).decodeRegion(rect, options);
    }
}
