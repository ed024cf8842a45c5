/*
 * Downloads one theme archive from a URL into a directory and shows the progress on the activity's
 * download button. On success it starts a ZipExtractorTask that unpacks the archive under
 * AppPaths.themePath. doInBackground copies the connection stream through a
 * CountingFileOutputStream, which raises bytesDownloaded and publishes it through publishUpdate.
 * onProgressUpdate turns that total into a percentage of totalLength. The button state is set to 1
 * at start and 2 on success, and back to 0 when the result is negative.
 */
package app.core.listener;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import wallpaper.LiveWallpaperPaths;
import extract.ZipExtractorTask;
import pref.AppPaths;
import util.DialogThemeUtil;

public final class ThemeDownloadTask extends AsyncTask<Void, Integer, Long> {
    /**
     * Running byte total; during the copy only CountingFileOutputStream changes it.
     */
    public int bytesDownloaded = 0;
    public final ThemeDownloadActivity activity;
    public final Context context;
    /**
     * Content length reported by the connection; -1 when unknown, which the completeness check
     * accepts.
     */
    public int totalLength;
    public CountingFileOutputStream outputStream;
    public final URL url;
    public final File targetFile;

    /**
     * activity drives the button. The second activity is used as a Context for error reporting and
     * as the extractor's activity. A missing directory is created first.
     */
    public ThemeDownloadTask(ThemeDownloadActivity activity, String urlString, String directory, ThemeDownloadActivity themeDownloadActivity) {
        this.activity = activity;
        this.context = themeDownloadActivity;
        URL url = null;
        if (!new File(directory).exists()) {
            new File(directory).mkdirs();
        }
        File file = null;
        try {
            url = new URL(urlString);
            // The file name is the last segment of the URL path, so /files/blue.zip gives
            // blue.zip. A malformed URL is reported and leaves url and targetFile null;
            // doInBackground then fails on the null url, catches the exception and returns -1.
            String name = new File(url.getFile()).getName();
            file = new File(directory, name);
            url.getFile();
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(themeDownloadActivity, e);
        }
        this.url = url;
        this.targetFile = file;
    }

    /**
     * Lets CountingFileOutputStream call the protected publishProgress; values must really be an
     * Integer[], or the cast throws.
     */
    public static void publishUpdate(ThemeDownloadTask task, Object[] values) {
        task.publishProgress((Integer[]) values);
    }

    // Copies the stream into the file and returns the number of bytes copied, also after a failure
    public static int copyStream(InputStream inputStream, CountingFileOutputStream countingFileOutputStream) {
        // Reads in 8192-byte blocks. A read or write error is printed and the count so far is
        // returned, so only the caller's length check turns a partial copy into a failure.
        byte[] buffer = new byte[8192];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(countingFileOutputStream, 8192);
        int copied = 0;
        try {
            while (true) {
                int read = bufferedInputStream.read(buffer, 0, 8192);
                if (read != -1) {
                    bufferedOutputStream.write(buffer, 0, read);
                    copied += read;
                } else {
                    // The flush pushes the buffered tail through CountingFileOutputStream, which
                    // publishes the final total.
                    bufferedOutputStream.flush();
                    break;
                }
            }
            try {
                bufferedOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                bufferedOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                bufferedOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
            throw th;
        }
        return copied;
    }

    @Override
    public final Long doInBackground(Void[] voidArr) {
        long copied = 0;
        try {
            URLConnection openConnection = this.url.openConnection();
            if (openConnection != null) {
                File file = this.targetFile;
                if (file != null) {
                    this.totalLength = openConnection.getContentLength();
                    // Skip the download when the file is already complete
                    if (file.exists()) {
                        long existingLength = 0;
                        if (file.exists()) {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            // available() on a freshly opened file stream serves as the file size
                            // here.
                            existingLength = (long) fileInputStream.available();
                            fileInputStream.close();
                        }
                        if (existingLength == ((long) this.totalLength)) {
                            file.getPath();
                            // Returning 0 counts as success, so onPostExecute unpacks the file
                            // already on disk.
                            return 0L;
                        }
                    }
                    CountingFileOutputStream countingFileOutputStream = new CountingFileOutputStream(this, file);
                    this.outputStream = countingFileOutputStream;
                    // This two-value update carries the size in KiB; onProgressUpdate acts only on
                    // one-value updates, so it does not change the button.
                    publishProgress(new Integer[]{0, this.totalLength / 1024});
                    copied = (long) copyStream(openConnection.getInputStream(), this.outputStream);
                    int length = this.totalLength;
                    // A count that differs from a known length becomes -1; when the length is -1,
                    // any count passes.
                    if (copied != ((long) length) && length != -1) {
                        Log.e("DownLoaderTaskUtil", "Download incomplete bytesCopied=" + copied + ", length" + this.totalLength);
                        copied = -1;
                    }
                    this.outputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the stream is closed quietly and -1 marks the failure.
            DialogThemeUtil.closeQuietly(this.outputStream);
            return -1L;
        }
        return copied;
    }

    @Override
    public final void onPostExecute(Long result) {
        ThemeDownloadActivity themeDownloadActivity = this.activity;
        // A failed or incomplete download sets the button back to "download" and is not unpacked
        if (result < 0) {
            themeDownloadActivity.binding.downloadButton.state = 0;
            themeDownloadActivity.binding.downloadButton.postInvalidate();
            return;
        }
        // If the activity is finishing, the button is not touched and extraction still runs.
        // Otherwise a cancelled task returns here, before extraction.
        if (!themeDownloadActivity.isFinishing()) {
            DownLoadButton downLoadButton = themeDownloadActivity.binding.downloadButton;
            downLoadButton.state = 2;
            downLoadButton.postInvalidate();
            String[] themeNames = ThemeApplyActivity.themeNames;
            if (isCancelled()) {
                return;
            }
        }
        // Unpack the downloaded archive into a folder named after it
        String path = this.targetFile.getPath();
        // The folder is named after the file name up to its first dot, so blue.v2.zip gives blue,
        // with a trailing slash after AppPaths.themePath.
        String[] split = this.targetFile.getName().split("\\.");
        String str = null;
        if (split[0] != null) {
            str = LiveWallpaperPaths.concat(new StringBuilder().append(AppPaths.themePath), split[0], "/");
        }
        ZipExtractorTask zipExtractorTask = new ZipExtractorTask();
        zipExtractorTask.progress = 0;
        zipExtractorTask.zipFile = new File(path);
        File file = new File(str);
        zipExtractorTask.outputDir = file;
        // A failed mkdirs is only logged; the extraction still starts.
        if (!file.exists() && !file.mkdirs()) {
            Log.e("ZipExtractorTaskUtil", "Failed to make directories:" + file.getAbsolutePath());
        }
        // The context given to the constructor must be an Activity, or this cast throws.
        zipExtractorTask.activity = (Activity) this.context;
        zipExtractorTask.execute(new Void[0]);
    }

    @Override
    public final void onPreExecute() {
        DownLoadButton downLoadButton = this.activity.binding.downloadButton;
        downLoadButton.state = 1;
        downLoadButton.postInvalidate();
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        ThemeDownloadActivity themeDownloadActivity = this.activity;
        // Skips the two-value start update and a zero length. Example: 500000 of 1000000 bytes
        // gives 50.
        if (!themeDownloadActivity.isFinishing() && values.length == 1 && this.totalLength != 0) {
            DownLoadButton downLoadButton = themeDownloadActivity.binding.downloadButton;
            // The multiplication is done in long, so large byte counts do not overflow before the
            // division.
            downLoadButton.progress = (int) (values[0] * 100L / this.totalLength);
            downLoadButton.postInvalidate();
        }
    }
}
