package app.usage.stats;

import static android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED;
import static android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import core.AppPaths;
import data.UsageUpdateEvent;
import events.Dispatcher;
import image.loader.DefaultDataFactory;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

@RunWith(RobolectricTestRunner.class)
public class UsageStatsTrackerTest {
    final ArrayList<Object> events = new ArrayList<>();
    ShadowUsageStatsManager usm;
    UsageStatsTracker tracker;
    long day;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        usm = shadowOf(context.getSystemService(UsageStatsManager.class));
        UsageStatsTracker.instance = null;
        tracker = UsageStatsTracker.getInstance(context);
        AppPaths.dispatcher = new Dispatcher();
        AppPaths.dispatcher.listeners.add(events::add);
        long now = System.currentTimeMillis();
        day = now - now % 86400000L - 86400000L;
    }

    void event(String pkg, long t, int type) {
        usm.addEvent(EventBuilder.buildEvent().setPackage(pkg).setClass(pkg + ".Main")
                .setTimeStamp(day + t).setEventType(type).build());
    }

    void stats(String pkg) {
        usm.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(day).setLastTimeStamp(day + 20000).setTotalTimeInForeground(1).build());
    }

    @Test
    public void loadTurnsEventsIntoSessionsAndTotals() {
        event("a", 0, ACTIVITY_RESUMED);
        event("a", 1000, ACTIVITY_PAUSED);
        event("b", 2000, ACTIVITY_RESUMED);
        event("b", 5000, ACTIVITY_PAUSED);
        event("a", 6000, ACTIVITY_RESUMED);
        event("a", 7000, ACTIVITY_RESUMED);
        event("a", 9000, ACTIVITY_PAUSED);
        event("b", 10000, ACTIVITY_RESUMED);
        event("b", 10500, ACTIVITY_PAUSED);
        stats("a");
        stats("b");
        tracker.load(1);
        assertEquals(4, tracker.sessions.size());
        ArrayList sorted = tracker.sortAppUsages();
        AppUsage a = (AppUsage) sorted.get(0);
        AppUsage b = (AppUsage) sorted.get(1);
        assertEquals("a", a.packageName);
        assertEquals(4000, a.duration);
        assertEquals(2, a.count);
        assertEquals(3500, b.duration);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof UsageUpdateEvent);
    }

    @Test
    public void noEventsAndNoStatsDispatchEmptyTwice() {
        tracker.load(1);
        assertEquals(2, events.size());
        assertTrue(events.get(1) instanceof DefaultDataFactory);
    }
}
