package w;

import java.util.ArrayDeque;

/** A worker that runs queued items one after another on its own thread. */
public final class c_2 {
    public final Queue d = new Queue();

    public c_2() {
        Thread thread = new Thread(new com.facebook.ads.e_2(this, 15));
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs one item. */
    public void b(b item) {
        item.run();
    }

    /** Items in the order added; remove waits until one is there. */
    public static final class Queue {
        private final ArrayDeque<b> items = new ArrayDeque<>();

        public synchronized void add(b item) {
            items.add(item);
            notifyAll();
        }

        public synchronized b remove() throws InterruptedException {
            while (items.isEmpty()) {
                wait();
            }
            return items.poll();
        }
    }
}
