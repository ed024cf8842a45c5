/*
 * A value type for a connection target: equals compares host text and port, and hashCode mixes the
 * same two fields, so equal addresses hash alike as map keys.
 */
package http;

/** The host and port a connection goes to. */
public final class Address {
    public final String host;
    public final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Address && host.equals(((Address) o).host) && port == ((Address) o).port;
    }

    @Override
    public int hashCode() {
        return host.hashCode() * 31 + port;
    }
}
