package cache;

/** A disk-cache write lock; spare ones are pooled by CallbackAdapter type 20. */
public class WriteLock {
}
