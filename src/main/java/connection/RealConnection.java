package connection;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import http.Address;
import http.Route;

/** One open connection; allocations holds a reference per stream allocation using it. */
public final class RealConnection {
    public final Address address;
    public final Socket socket;
    public final List allocations = new ArrayList();
    // Set once the connection speaks HTTP/2, which carries many streams
    public Object http2Connection;

    public RealConnection(Address address, Socket socket) {
        this.address = address;
        this.socket = socket;
    }

    /** Takes one more stream for the address: many on HTTP/2, else only while idle. */
    public boolean isEligible(Address address, Route route) {
        int limit = http2Connection != null ? Integer.MAX_VALUE : 1;
        return allocations.size() < limit && this.address.equals(address);
    }
}
