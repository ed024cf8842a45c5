package animation;

import android.animation.TimeInterpolator;
import android.view.animation.OvershootInterpolator;

import app.wallpaper.delegate.ComponentDelegate;

/** How the menu button turns when the menu opens: from startValue to endValue degrees. */
public class MenuAnimConfig {
    public float startValue = 0f;
    public float endValue = 135f;
    public ComponentDelegate animatorDelegate;
    public TimeInterpolator overshootInterpolator = new OvershootInterpolator();
}
