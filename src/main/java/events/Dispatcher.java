/*
 * Delivers each event to the listeners in the order they were added.
 */
package events;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Posts an event to every listener. */
public final class Dispatcher {
    public final ArrayList<Consumer<Object>> listeners = new ArrayList<>();

    public void dispatch(Object event) {
        // A copy lets listeners change the list during delivery.
        for (Consumer<Object> l : new ArrayList<>(listeners)) {
            l.accept(event);
        }
    }
}
