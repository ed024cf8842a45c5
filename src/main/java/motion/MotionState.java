package motion;

/**
 * How far a motion has played.
 */
public class MotionState {
    /** Progress units per second of play. */
    public float scale;
    /** Seconds played. */
    public float elapsed;
}
