package manager;

import com.bumptech.glide.o_2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The lifecycle a request manager follows: it keeps the managers that listen to it.
 */
public class LifecycleTracker {
    public final Set<o_2> listeners = new LinkedHashSet<>();

    /** Adds a listener; MediaTask 1 posts this for a new request manager. */
    public void b(o_2 listener) {
        listeners.add(listener);
    }
}
