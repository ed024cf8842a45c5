package motion;

/** Where the picture's motion stands: seconds played and progress units per second. */
public class MotionState {
    /** Seconds played. */
    public float elapsed;
    /** Progress units per second of play. */
    public float scale = 20;
}
