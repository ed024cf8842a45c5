package stats;

/** Count of the remote requests made. */
public class RequestStats {
    public static int sCount;
}
