package options;

/**
 * Options passed along with a decode or transform.
 */
public class EncodeOptions {
}
