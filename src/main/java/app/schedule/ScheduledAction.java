package app.schedule;

/**
 * An action a timed entry stands for.
 */
public class ScheduledAction {
}
