package w;

import java.util.ArrayDeque;

/** A worker that runs queued items one after another on its own thread. */
public final class SerialWorker {
    public final Queue queue = new Queue();

    public SerialWorker() {
        Thread thread = new Thread(new com.facebook.ads.MultiRoleRunnable(this, 15));
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs one item. */
    public void run(WorkItem item) {
        item.run();
    }

    /** Items in the order added; remove waits until one is there. */
    public static final class Queue {
        private final ArrayDeque<WorkItem> items = new ArrayDeque<>();

        public synchronized void add(WorkItem item) {
            items.add(item);
            notifyAll();
        }

        public synchronized WorkItem remove() throws InterruptedException {
            while (items.isEmpty()) {
                wait();
            }
            return items.poll();
        }
    }
}
