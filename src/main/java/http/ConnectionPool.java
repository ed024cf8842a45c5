package http;

import java.util.ArrayDeque;

/** The open connections that may be shared. */
public final class ConnectionPool {
    public final ArrayDeque connections = new ArrayDeque();
}
