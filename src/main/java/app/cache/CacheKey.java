package app.cache;

/**
 * A pooled cache key: what it names and an extra part.
 */
public class CacheKey {
    public Object value;
    public Object extra;
}
