package transition;

/** The animation that shows a loaded image. */
public interface Transition {
}
