package app.usage.stats;

/** A run of one package's events and the foreground time they add up to. */
public final class SessionRecord {
    public String packageName;
    public long duration;
}
