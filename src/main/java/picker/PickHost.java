package picker;

import java.util.Map;
import java.util.WeakHashMap;

/** A screen that picks images; stateMap keeps each host's pick state. */
public interface PickHost {
    Map<PickHost, PickState> stateMap = new WeakHashMap<>();
}
