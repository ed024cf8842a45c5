package motion;

/** Where the picture's motion stands: seconds played and progress units per second. */
public class MotionState {
    public float elapsed;
    public float scale = 1;
}
