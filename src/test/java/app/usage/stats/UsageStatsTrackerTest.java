/*
 * Checks that the app usage screen groups the day's foreground and background events into per-app
 * totals and session counts, sorted by time used. The setup moves the default time zone east of
 * UTC so local midnight falls on the previous UTC date, and use records events relative to that
 * local midnight. The tracker singleton is cleared first, and the zone is restored after each
 * test.
 */
package app.usage.stats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import com.example.application.usetime.AppStatsApplicationActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowUsageStatsManager.*;

@RunWith(RobolectricTestRunner.class)
public class UsageStatsTrackerTest {
    /**
     * Shadow of the usage stats service; events and stats added here are what the screen's queries
     * return.
     */
    ShadowUsageStatsManager usm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class));
    /**
     * The zone in force before the test, put back by restoreZone.
     */
    TimeZone zone = TimeZone.getDefault();
    /**
     * Local midnight of today in the shifted zone, in epoch milliseconds.
     */
    long day;

    @Before
    public void zoneEastOfUtc() {
        // local midnight comes before UTC midnight, so today's first events are on yesterday's UTC date
        long now = System.currentTimeMillis();
        // The offset is half the time left until the next UTC midnight, capped at 12 h. At 20:00
        // UTC, 4 h remain, so the offset is 2 h, local time is 22:00 on the same date, and local
        // midnight is 2 h before UTC midnight.
        int offset = (int) Math.min(43200000L, (86400000L - now % 86400000L) / 2);
        TimeZone.setDefault(new SimpleTimeZone(offset, "east"));
        // UTC midnight minus the offset is local midnight, because the offset is less than the
        // time left in the UTC day.
        day = now - now % 86400000L - offset;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Adds events at day plus each time: all but the last are type 1 (MOVE_TO_FOREGROUND) and the
     * last is type 2 (MOVE_TO_BACKGROUND). It also adds a stats entry whose foreground total is
     * only 1 ms, while the asserted totals match the event gaps.
     */
    void use(String pkg, long... times) {
        for (int i = 0; i < times.length; i++) {
            usm.addEvent(EventBuilder.buildEvent().setPackage(pkg).setClass(pkg).setTimeStamp(day + times[i])
                    .setEventType(i == times.length - 1 ? 2 : 1).build());
        }
        usm.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(day).setLastTimeStamp(day + 9).setTotalTimeInForeground(1).build());
    }

    @Test
    public void todaysAppsSortedWithSessions() throws Exception {
        // Clears the cached tracker so it reads this test's events rather than another test's.
        UsageStatsTracker.instance = null;
        use("b", 0, 1000);
        use("a", 2000, 8000);
        // Two foreground events precede one background event; b's sessions are 0–1 s and 9–12 s, 4
        // s in two sessions, so the second foreground event does not open a new session.
        use("b", 9000, 10000, 12000);
        // a's sessions are 2–8 s and 13–13.5 s, 6.5 s in all, shown as 00:06, so a sorts before b.
        use("a", 13000, 13500);
        AppStatsApplicationActivity act = Robolectric.buildActivity(AppStatsApplicationActivity.class).setup().get();
        ViewGroup shown = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(1);
        // Up to 300 rounds of 10 ms, about 3 s, for loading to post its rows; the rows checked
        // start at index 1.
        for (int i = 0; i < 300 && shown.getChildCount() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("a 00:06 (2)", ((TextView) shown.getChildAt(1)).getText().toString());
        assertEquals("b 00:04 (2)", ((TextView) shown.getChildAt(2)).getText().toString());
    }
}
