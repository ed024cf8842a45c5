package load;

/** The options a resource is loaded and encoded with. */
public final class EncodeOptions {
}
