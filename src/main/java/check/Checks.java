/*
 * Null guards: a null argument throws NullPointerException with the given message, otherwise the
 * argument is returned unchanged.
 */
package check;

public final class Checks {
    public static Object checkNotNull(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }

    public static Object requireNonNull(Object arg) {
        return checkNotNull(arg, "Argument must not be null");
    }
}
