package app.options;

/** The options a load, encode or transform runs with. */
public final class EncodeOptions {
}
