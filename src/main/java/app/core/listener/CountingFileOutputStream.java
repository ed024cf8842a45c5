/*
 * Writes a download to a file and, after each block write, adds the block's length to its task's
 * byte counter and publishes the new total as progress.
 */
package app.core.listener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CountingFileOutputStream extends FileOutputStream {

    public final ThemeDownloadTask task;


    public CountingFileOutputStream(ThemeDownloadTask downloadTask, File file) throws FileNotFoundException {
        super(file);
        this.task = downloadTask;
    }

    // Reports the running byte count to the task as progress
    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        super.write(buffer, offset, length);
        ThemeDownloadTask downloadTask = this.task;
        // The counter is raised inside the array literal, so the single published value is the
        // running total; writes of 8192 then 500 bytes publish 8192 then 8692.
        ThemeDownloadTask.publishUpdate(downloadTask, new Integer[]{downloadTask.bytesDownloaded += length});
    }
}
