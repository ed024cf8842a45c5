package connection;

import java.lang.ref.Reference;
import java.net.Socket;

/** Finds a connection for a call's streams and lets go of it again. */
public final class StreamAllocation {
    public RealConnection connection;
    public Object codec;
    public boolean reportedAcquired;
    public Object callStackTrace;

    public RealConnection connection() {
        return connection;
    }

    /**
     * Releases the connection once no stream is running on it; returns its socket to close when
     * no allocation uses it any more.
     */
    public Socket deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            codec = null;
        }
        RealConnection c = connection;
        if (c == null || codec != null || !(noNewStreams || released)) {
            return null;
        }
        for (int i = 0; i < c.allocations.size(); i++) {
            if (((Reference) c.allocations.get(i)).get() == this) {
                c.allocations.remove(i);
                break;
            }
        }
        connection = null;
        return c.allocations.isEmpty() ? c.socket : null;
    }
}
