package target;

import android.graphics.drawable.Drawable;

import transition.Transition;

/** Receives the result of an image load. */
public interface ImageTarget {
    void onResourceReady(Object resource, Transition transition);

    void onLoadCleared(Drawable placeholder);
}
