package app.usage.stats;

/** One package's use in a day: its number of sessions and their total time. */
public final class AppUsage {
    public int count;
    public final long duration;
    public final String packageName;

    public AppUsage(int count, long duration, String packageName) {
        this.count = count;
        this.duration = duration;
        this.packageName = packageName;
    }
}
