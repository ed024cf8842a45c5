package motion;

/**
 * Drives a picture's motion; state says how far it has played.
 */
public class MotionController {
    public final MotionState state = new MotionState();
}
