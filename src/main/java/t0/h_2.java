package t0;

/** An event handed to a registry. */
public enum h_2 {
    l
}
