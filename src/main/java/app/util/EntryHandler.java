package app.util;

/**
 * Receives the data of a PoolEntry.
 */
public interface EntryHandler {
}
