package app.timing;

import app.schedule.ScheduledAction;

/**
 * An action with the time it starts and how long it lasts (ms).
 */
public class TimedEntry {
    public long start;
    public long duration;
    public ScheduledAction action;
}
