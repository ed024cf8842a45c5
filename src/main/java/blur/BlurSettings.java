package blur;

/**
 * How strongly a blur drawable blurs.
 */
public class BlurSettings {
    /** Blur radius in pixels, 0 to 25. */
    public float blurRadius = 25f;
}
