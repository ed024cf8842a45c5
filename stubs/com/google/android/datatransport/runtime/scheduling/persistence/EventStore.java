// Stand-in for datatransport's EventStore: pending event times per transport context, in memory.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventStore {
    public final Map<TransportContext, List<Long>> events = new HashMap<>();
    public long maxAgeMs = 7L * 24 * 3600 * 1000;

    /** Drops the events older than maxAgeMs and returns how many went. */
    public int cleanUp() {
        long oldest = System.currentTimeMillis() - maxAgeMs;
        int removed = 0;
        for (List<Long> times : events.values()) {
            int size = times.size();
            times.removeIf(t -> t < oldest);
            removed += size - times.size();
        }
        return removed;
    }

    public List<Long> loadBatch(TransportContext context) {
        List<Long> times = events.get(context);
        return times == null ? new ArrayList<>() : new ArrayList<>(times);
    }
}
