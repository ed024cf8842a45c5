package transition;

/** How a loaded image comes into view. */
public interface ImageTransition {
}
