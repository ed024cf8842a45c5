package tasks;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs tasks when they fall due; MediaTask 6 loops over runDueTasks on its own thread and waits on
 * this object between runs.
 */
public final class TaskScheduler {
    private final ArrayList<Object[]> queue = new ArrayList<>();
    /** The thread running the loop; null once no task is left. */
    public Thread loop;

    /** Queues a task to run after delayNanos, and wakes the loop. */
    public synchronized void schedule(Runnable task, long delayNanos) {
        queue.add(new Object[] {task, System.nanoTime() + delayNanos});
        if (loop == null) {
            loop = new Thread(new app.media.MediaTask(this, 6));
            loop.start();
        }
        notifyAll();
    }

    /**
     * Runs the tasks due at nowNanos. Returns 0 when some ran (look again at once), else the
     * nanoseconds until the next task, or -1 when none is queued.
     */
    public long runDueTasks(long nowNanos) {
        ArrayList<Runnable> due = new ArrayList<>();
        long wait = -1;
        synchronized (this) {
            for (Iterator<Object[]> it = queue.iterator(); it.hasNext(); ) {
                Object[] entry = it.next();
                long left = (Long) entry[1] - nowNanos;
                if (left <= 0) {
                    due.add((Runnable) entry[0]);
                    it.remove();
                } else if (wait < 0 || left < wait) {
                    wait = left;
                }
            }
            if (queue.isEmpty() && due.isEmpty()) {
                loop = null;
            }
        }
        for (Runnable task : due) {
            task.run();
        }
        return due.isEmpty() ? wait : 0;
    }
}
