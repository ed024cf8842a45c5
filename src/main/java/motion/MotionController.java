package motion;

/** Drives the picture's motion; its state is what the play bar follows. */
public class MotionController {
    public final MotionState state = new MotionState();
}
