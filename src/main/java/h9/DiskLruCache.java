package h9;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import q9.BufferedSink;

/**
 * A size-bounded disk cache of files in a directory, least recently used first, with a journal of
 * its operations. redundantOpCount counts journal lines that no longer describe an entry.
 */
public class DiskLruCache {
    public final File directory;
    public final long maxSize;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public int redundantOpCount;
    public BufferedSink journalWriter;
    /** Trims the cache and rebuilds the journal; run on the cache's executor. */
    public final Runnable cleanupRunnable = new com.facebook.ads.MultiRoleRunnable(this, 8);

    public DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /** Removes least recently used entries until the cache fits maxSize. */
    public void trimToSize() throws IOException {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> entry = it.next();
            File file = new File(directory, entry.getKey());
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.getValue();
            it.remove();
            redundantOpCount++;
            if (journalWriter != null) {
                journalWriter.write(("REMOVE " + entry.getKey() + "\n").getBytes());
                journalWriter.flush();
            }
        }
    }

    /** The journal is rebuilt once it holds 2000 stale lines and at least as many as entries. */
    public boolean journalRebuildRequired() {
        return redundantOpCount >= 2000 && redundantOpCount >= entries.size();
    }

    /** Writes a new journal with one line per entry and appends to it from then on. */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File journal = new File(directory, "journal");
        File tmp = new File(directory, "journal.tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp))) {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        if (!tmp.renameTo(journal)) {
            throw new IOException("failed to rename " + tmp);
        }
        journalWriter = new BufferedSink(new FileOutputStream(journal, true));
    }
}
