package w;

/** A work item for a SerialWorker. */
public interface WorkItem extends Runnable {
}
