package app.usage.stats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import core.AppPaths;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowUsageStatsManager.*;

@RunWith(RobolectricTestRunner.class)
public class UsageStatsTrackerTest {
    final ArrayList<Object> events = new ArrayList<>();
    ShadowUsageStatsManager usm;
    UsageStatsTracker tracker;
    long day = (System.currentTimeMillis() / 86400000L - 1) * 86400000L;

    @Before
    public void setUp() {
        usm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class));
        UsageStatsTracker.instance = null;
        tracker = UsageStatsTracker.getInstance(RuntimeEnvironment.getApplication());
        AppPaths.dispatcher = new events.Dispatcher();
        AppPaths.dispatcher.listeners.add(events::add);
    }

    void use(String pkg, long... times) {
        for (int i = 0; i < times.length; i++) {
            usm.addEvent(EventBuilder.buildEvent().setPackage(pkg).setClass(pkg).setTimeStamp(day + times[i])
                    .setEventType(i == times.length - 1 ? 2 : 1).build());
        }
        usm.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(day).setLastTimeStamp(day + 9).setTotalTimeInForeground(1).build());
    }

    @Test
    public void sessionsAndTotals() {
        use("a", 0, 1000);
        use("b", 2000, 5000);
        use("a", 6000, 7000, 9000);
        use("b", 10000, 10500);
        tracker.load(1);
        AppUsage a = (AppUsage) tracker.sortAppUsages().get(0);
        assertEquals("a4000/2", a.packageName + a.duration + "/" + a.count);
        assertEquals(3500, ((AppUsage) tracker.appUsages.get(1)).duration);
        assertTrue(events.get(0) instanceof data.UsageUpdateEvent);
    }
}
