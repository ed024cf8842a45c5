package transition;

/** No animation: the image is simply shown. */
public final class EmptyTransition implements ImageTransition {
    public static final EmptyTransition INSTANCE = new EmptyTransition();
}
