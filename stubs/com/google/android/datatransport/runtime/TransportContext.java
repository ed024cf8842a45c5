// Stand-in for datatransport's TransportContext (transport-runtime is not on Maven Central): the
// backend events are sent to.
package com.google.android.datatransport.runtime;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
