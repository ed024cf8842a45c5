package target;

/** Base of the targets that handle a loaded image themselves. */
public abstract class CustomTarget implements ImageTarget {
}
