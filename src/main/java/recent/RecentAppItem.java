package recent;

import android.content.Intent;

/** A recently used app; intent starts it. */
public class RecentAppItem {
    public Intent intent;
}
