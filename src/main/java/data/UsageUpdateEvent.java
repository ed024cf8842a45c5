package data;

/** Usage data was loaded again. */
public final class UsageUpdateEvent {
}
