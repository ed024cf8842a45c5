// Stand-in for datatransport's Uploader: loads the pending events of a context.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {
    public final EventStore store;

    public Uploader(EventStore store) {
        this.store = store;
    }

    public static Object a(Uploader uploader, TransportContext context) {
        return uploader.store.loadBatch(context);
    }
}
