package common;

public final class Utils {
    /** Returns the argument, or throws NullPointerException with the message when it is null. */
    public static Object checkNotNull(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
