/*
 * On a background thread, streams each zip entry into a file under outputDir and counts the
 * written files in progress, which is also the task's result.
 */
package extract;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks zipFile into outputDir; progress counts the files written. */
public class ZipExtractorTask extends AsyncTask<Void, Integer, Integer> {
    public int progress;
    public File zipFile;
    public File outputDir;
    public Activity activity;

    @Override
    protected Integer doInBackground(Void... voids) {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(outputDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Entries may arrive without their directory entry, so the parents are made first.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // zip.read stops at the end of the current entry.
                    for (int n; (n = zip.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                progress++;
            }
        } catch (Exception e) {
            // Any error ends extraction; the count reached so far is still returned.
            e.printStackTrace();
        }
        return progress;
    }
}
