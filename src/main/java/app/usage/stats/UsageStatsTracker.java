/*
 * Builds per-app foreground time for one day from the platform UsageStatsManager. load fetches
 * resume and pause events plus aggregated stats for a day range, and groups consecutive events of
 * one package into sessions. Each package with stats then gets the sum and count of its sessions
 * in appUsages, and a UsageUpdateEvent is dispatched through the shared AppPaths.dispatcher. All
 * of this lives in fields of a lazily created singleton, so getInstance must run first. The
 * methods read each other's fields in load's order rather than taking them as arguments.
 */
package app.usage.stats;

import image.loader.DefaultDataFactory;

import wallpaper.LiveWallpaperPaths;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.android.material.color.utilities.UsageDurationComparator;

import data.UsageUpdateEvent;

import core.AppPaths;

import time.UsageTimeFormat;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

import events.Dispatcher;

public final class UsageStatsTracker {

    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    public static UsageStatsTracker instance;

    /**
     * Raw resume and pause events and the positive-foreground stats for the queried day, replaced
     * on each load.
     */
    public ArrayList dayEvents;
    public ArrayList usageStats;

    public ArrayList foregroundEvents;

    /**
     * Both lists are created once in getInstance and cleared at the start of each rebuild, so a
     * rebuild replaces the previous results.
     */
    public ArrayList sessions;
    public ArrayList appUsages;

    public Context context;

    public static UsageStatsTracker getInstance(Context context) {
        if (instance == null) {
            UsageStatsTracker t = new UsageStatsTracker();
            t.sessions = new ArrayList();
            t.appUsages = new ArrayList();
            t.context = context;
            instance = t;
        }
        return instance;
    }

    /**
     * The steps run in order: foregroundEvents must exist before buildSessions, and sessions must
     * exist before computeAppUsage sums them.
     */
    public final void load(int range) {
        dayEvents = queryDayEvents(range);
        usageStats = queryUsageStats(range);

        // With no events, one DefaultDataFactory is dispatched, plus a second one if the stats are
        // empty too. The previous sessions and appUsages are left as they were.
        if (dayEvents == null || dayEvents.size() == 0) {
            if (AppPaths.dispatcher == null) {
                AppPaths.dispatcher = new Dispatcher();
            }
            AppPaths.dispatcher.dispatch(new DefaultDataFactory());
            if (usageStats == null || usageStats.size() == 0) {
                if (AppPaths.dispatcher == null) {
                    AppPaths.dispatcher = new Dispatcher();
                }
                AppPaths.dispatcher.dispatch(new DefaultDataFactory());
            }
            return;
        }

        foregroundEvents = filterEvents();
        buildSessions(0);
        computeAppUsage();

        postUpdate();
    }

    // Range 0 covers today so far; range n covers the whole day n days back.
    public final ArrayList queryDayEvents(int range) {
        long startTime;
        long endTime;
        if (range == 0) {
            // Example: at 15:30 local time with a +2h offset, (endTime + offset) % 86400000 is
            // 55800000 ms, so startTime lands 15.5 hours earlier, at local midnight.
            endTime = System.currentTimeMillis();
            // Day bounds fall on local midnight: the zone's offset is added before the modulo.
            startTime = endTime - (endTime + TimeZone.getDefault().getOffset(endTime)) % 86400000L;
        } else {
            // Example: with range 1, dayStart is today's local midnight, so the window runs from
            // yesterday's midnight to 1 ms before today's.
            long millis = System.currentTimeMillis() - (range - 1) * 86400000L;
            long dayStart = millis - (millis + TimeZone.getDefault().getOffset(millis)) % 86400000L;
            startTime = dayStart - 86400000L;
            endTime = dayStart - 1L;
        }

        ArrayList events = new ArrayList();
        Format format = UsageTimeFormat.dateFormat;
        format.format(Long.valueOf(startTime));
        format.format(Long.valueOf(endTime));
        UsageEvents usageEvents = ((UsageStatsManager) context.getSystemService("usagestats"))
                .queryEvents(startTime, endTime);
        while (usageEvents.hasNextEvent()) {
            // A fresh Event each time, because getNextEvent fills in the object it is given and
            // the list keeps the reference.
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);
            if (event.getEventType() != UsageEvents.Event.ACTIVITY_RESUMED
                    && event.getEventType() != UsageEvents.Event.ACTIVITY_PAUSED) {
                continue;
            }
            event.getTimeStamp();
            event.getClassName();
            event.getEventType();
            events.add(event);
        }
        return events;
    }

    /**
     * Copies dayEvents in order, keeping resume and pause events; dayEvents must be non-null.
     */
    public final ArrayList filterEvents() {
        ArrayList result = new ArrayList();
        for (int i = 0; i < dayEvents.size(); i++) {
            if (((UsageEvents.Event) dayEvents.get(i)).getEventType() == UsageEvents.Event.ACTIVITY_PAUSED
                    || ((UsageEvents.Event) dayEvents.get(i)).getEventType()
                            == UsageEvents.Event.ACTIVITY_RESUMED) {
                result.add((UsageEvents.Event) dayEvents.get(i));
            }
        }
        return result;
    }

    /**
     * Uses the same window as queryDayEvents. Packages with zero foreground time in it are left
     * out, so they never reach appUsages.
     */
    public final ArrayList queryUsageStats(int range) {
        long startTime;
        long endTime;
        if (range == 0) {
            endTime = System.currentTimeMillis();
            startTime = endTime - (endTime + TimeZone.getDefault().getOffset(endTime)) % 86400000L;
        } else {
            long millis = System.currentTimeMillis() - (range - 1) * 86400000L;
            long dayStart = millis - (millis + TimeZone.getDefault().getOffset(millis)) % 86400000L;
            startTime = dayStart - 86400000L;
            endTime = dayStart - 1L;
        }

        Format format = UsageTimeFormat.dateFormat;
        format.format(Long.valueOf(startTime));
        format.format(Long.valueOf(endTime));
        ArrayList statsList = new ArrayList();
        // The map is keyed by package name, with each package's stats aggregated over the window.
        for (Map.Entry<String, UsageStats> entry : ((UsageStatsManager) context.getSystemService("usagestats"))
                .queryAndAggregateUsageStats(startTime, endTime).entrySet()) {
            UsageStats stat = entry.getValue();
            if (stat.getTotalTimeInForeground() > 0L) {
                statsList.add(stat);
            }
        }
        return statsList;
    }

    /**
     * Groups the run of consecutive events sharing one package, from start, into a single
     * SessionRecord, then recurses at the first event of another package. Example: A-resume,
     * A-pause, B-resume, B-pause, A-resume, A-pause yield three records: A, B, A.
     */
    public final void buildSessions(int start) {
        // Only the top-level call clears, so recursive calls append to the same list.
        if (start == 0 && sessions != null) {
            sessions.clear();
        }
        ArrayList es = new ArrayList();
        // Stays at size when the group runs to the last event, which ends the recursion below.
        int nextStart = foregroundEvents.size();
        String currentPackage = null;
        for (int i = start; i < foregroundEvents.size(); i++) {
            if (i == start) {
                currentPackage = ((UsageEvents.Event) foregroundEvents.get(i)).getPackageName();
                es.add((UsageEvents.Event) foregroundEvents.get(i));
            } else if (currentPackage != null) {
                if (!currentPackage.equals(((UsageEvents.Event) foregroundEvents.get(i)).getPackageName())) {
                    nextStart = i;
                    break;
                }
                es.add((UsageEvents.Event) foregroundEvents.get(i));
            }
        }
        es.size();
        mergeEvents(es);
        es.size();
        long sessionLength = 0L;
        // Pairs are read at indices (0,1), (2,3) and so on, counting only a resume followed by a
        // pause. For example, resume 1000, pause 4000, resume 5000, pause 6000 gives 4000 ms. This
        // relies on mergeEvents having aligned the pairs.
        for (int i = 1; i < es.size(); i += 2) {
            if (((UsageEvents.Event) es.get(i)).getEventType() == UsageEvents.Event.ACTIVITY_PAUSED
                    && ((UsageEvents.Event) es.get(i - 1)).getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                sessionLength += ((UsageEvents.Event) es.get(i)).getTimeStamp() - ((UsageEvents.Event) es.get(i - 1)).getTimeStamp();
            }
        }

        SessionRecord s = new SessionRecord();
        s.packageName = currentPackage;
        s.duration = sessionLength;
        sessions.add(s);
        if (nextStart < foregroundEvents.size()) {
            buildSessions(nextStart);
        }
    }

    // Keeps resume/pause pairs of the same activity and drops the first event that breaks the pattern.
    public static void mergeEvents(ArrayList group) {
        int i = 0;
        // Example: [R(X), R(X), P(X)] drops the second resume and rescans, keeping [R(X), P(X)];
        // [R(X), P(Y)] drops R(X). The loop stops before the last index, so a trailing unpaired
        // event stays. Lists of one or zero events are returned untouched.
        while (i < group.size() - 1) {
            if (((UsageEvents.Event) group.get(i)).getClassName()
                    .equals(((UsageEvents.Event) group.get(i + 1)).getClassName())) {
                UsageEvents.Event dropped;
                // A pause that comes first in a same-class pair is itself the event removed at
                // index i.
                if (((UsageEvents.Event) group.get(i)).getEventType() != UsageEvents.Event.ACTIVITY_RESUMED) {
                    ((UsageEvents.Event) group.get(i)).getPackageName();
                    dropped = (UsageEvents.Event) group.get(i);
                } else {
                    if (((UsageEvents.Event) group.get(i + 1)).getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                        i += 2;
                        continue;
                    }
                    ((UsageEvents.Event) group.get(i + 1)).getPackageName();
                    dropped = (UsageEvents.Event) group.get(i + 1);
                    // The second resume is the one removed below.
                    i++;
                }
                DateUtils.formatSameDayTime(dropped.getTimeStamp(), System.currentTimeMillis(), 2, 2).toString();
            }

            // Reached on a class-name mismatch or a same-class pair that isn't resume then pause.
            // It removes index i, then rescans the shorter list from the start.
            group.remove(i);
            mergeEvents(group);
            break;
        }
    }

    /**
     * Rebuilds appUsages from the stats, empty when none exist. Each duration is the sum of that
     * package's session durations.
     */
    public final void computeAppUsage() {

        ArrayList<UsageStats> stats = usageStats;

        ArrayList<SessionRecord> es = sessions;

        ArrayList<AppUsage> uses = appUsages;


        uses.clear();
        // Only packages present in usageStats get an entry, so sessions of other packages add to
        // no total. Each session's packageName must be non-null for the equals call.
        if (stats != null && !stats.isEmpty()) {
            for (int i = 0; i < stats.size(); i++) {
                String stat = stats.get(i).getPackageName();
                long duration = 0L;
                for (int j = 0; j < es.size(); j++) {
                    if (es.get(j).packageName.equals(stat)) {
                        duration += es.get(j).duration;
                    }
                }
                String packageName = stats.get(i).getPackageName();
                uses.add(new AppUsage(0, duration, packageName));
            }
        }
        // Second pass: each entry's count rises by one per session with its package, so sessions
        // A, B, A add 2 to A's count.
        for (int i = 0; i < uses.size(); i++) {
            String packageName = uses.get(i).packageName;
            for (int j = 0; j < es.size(); j++) {
                if (TextUtils.equals(packageName, es.get(j).packageName)) {
                    AppUsage appUsage = uses.get(i);
                    appUsage.count = appUsage.count + 1;
                }
            }
        }
    }

    /**
     * Sorts appUsages in place with UsageDurationComparator(1) and returns that same list, so the
     * field also keeps the new order.
     */
    public final ArrayList sortAppUsages() {

        ArrayList usages = appUsages;

        usages.size();
        Collections.sort(usages, new UsageDurationComparator(1));
        usages.size();


        return usages;
    }

    /**
     * Called by load after sessions and app usage are rebuilt. The event goes through the shared
     * AppPaths.dispatcher, created here if it is still null.
     */
    public final void postUpdate() {
        UsageUpdateEvent p = new UsageUpdateEvent();
        if (foregroundEvents != null && foregroundEvents.size() > 0) {
            ((UsageEvents.Event) foregroundEvents.get(0)).getTimeStamp();
            ((UsageEvents.Event) LiveWallpaperPaths.elementFromEnd(1, foregroundEvents)).getTimeStamp();
        }


        if (AppPaths.dispatcher == null) {
            AppPaths.dispatcher = new Dispatcher();
        }
        AppPaths.dispatcher.dispatch(p);
    }
}
