package w;

/** A work item for the worker w.c_2. */
public interface b extends Runnable {
}
