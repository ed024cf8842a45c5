/*
 * A single-method callback with no arguments, so a listener must read any new points elsewhere.
 */
package motion;

public interface OnPointsChangedListener {
    void onPointsChanged();
}
