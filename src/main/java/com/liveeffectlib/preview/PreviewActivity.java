/*
 * Builds a vertical screen from the intent extras: a download button, a row of tag labels whose
 * clicks go to a CallbackAdapter, and a list backed by ItemAdapter. Pressing the button disables
 * it. A background thread then fetches the zip into the cache folder and unpacks each entry under
 * label/key in the storage folder. It posts progress, then either the unpacked paths or a failure,
 * back to downloadCallback on the UI thread.
 */
package com.liveeffectlib.preview;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.liveeffectlib.views.AutoLineBreakLayout;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.parallax.R;
import image.loader.CallbackAdapter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Previews the wallpaper it is opened with (extras label, key and tags) and downloads its files: the
 * zip at wallpaper_server_url + label/key.zip, unpacked into the item's folder.
 */
public class PreviewActivity extends AppCompatActivity {
    public WallpaperItem currentItem;
    public ResultListener resultListener;
    public DownloadButton progressBar;
    public ItemAdapter listAdapter;
    public boolean busy;
    /** The download reports its progress to this. */
    public final progress.ProgressCallback downloadCallback = new app.wallpaper.delegate.ComponentDelegate(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        currentItem = new WallpaperItem();
        currentItem.label = getIntent().getStringExtra("label");
        currentItem.key = getIntent().getStringExtra("key");
        progressBar = new DownloadButton(this);
        progressBar.setText(R.string.download);
        progressBar.setOnClickListener(v -> download());
        AutoLineBreakLayout tags = new AutoLineBreakLayout(this, null);
        tags.tagClickCallback = new CallbackAdapter(this, 0);
        String[] tagNames = getIntent().getStringArrayExtra("tags");
        // A missing tags extra is null, and then no tags are added.
        for (int i = 0; tagNames != null && i < tagNames.length; i++) {
            TextView tag = new TextView(this);
            tag.setText(tagNames[i]);
            tags.addView(tag);
        }
        listAdapter = new ItemAdapter(this);
        ListView list = new ListView(this);
        list.setAdapter(listAdapter);
        layout.addView(progressBar);
        layout.addView(tags);
        layout.addView(list);
        setContentView(layout);
    }

    /** Downloads and unpacks the item on a worker; downloadCallback hears of it on this thread. */
    public void download() {
        // Nothing in the download path makes the button clickable again.
        progressBar.setClickable(false);
        progressBar.setState(1);
        // A saved server preference wins over the built-in string. The two parts are joined with
        // no separator, so the server value must end with a slash.
        String server = PreferenceManager.getDefaultSharedPreferences(this).getString("wallpaper_server_url", getString(R.string.wallpaper_server_url));
        String path = currentItem.label + "/" + currentItem.key;
        // The cache file is named by key alone, so items with the same key under different labels
        // share it.
        File zip = new File(getCacheDir(), currentItem.key + ".zip");
        new Thread(() -> {
            ArrayList<String> files = new ArrayList<>();
            // One 8 KiB buffer is used for both the download copy and the unpacking.
            byte[] buffer = new byte[8192];
            try {
                URLConnection connection = new URL(server + path + ".zip").openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                    // getContentLength gives the size the server reports, and done counts the
                    // bytes copied so far.
                    long length = connection.getContentLength(), done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        // Percentage of reported bytes, e.g. 4096 of 16384 gives 25. It is a new
                        // local on each pass, so each posted lambda keeps that pass's value.
                        int progress = (int) ((done += n) * 100 / length);
                        runOnUiThread(() -> downloadCallback.onProgress(progress));
                    }
                }
                // Unpacking starts only after the download streams close, so the whole zip is on
                // disk.
                try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                    for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                        File file = new File(EditInfoActivity.getStorageDir() + "/" + path, entry.getName());
                        // Creates any folders the entry's path needs.
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            // The zip stream's read stops at the end of the current entry, so each
                            // file gets only its own bytes.
                            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        }
                        files.add(file.getPath());
                    }
                }
                // files is handed over only after the worker has stopped adding to it.
                runOnUiThread(() -> downloadCallback.onSuccess(files));
            } catch (Exception e) {
                // Any failure, during download or unpacking, ends in onFailure; files already
                // unpacked stay on disk.
                runOnUiThread(downloadCallback::onFailure);
            }
        }).start();
    }

    /** While busy the download can't be started again. */
    public void setBusy(boolean busy) {
        this.busy = busy;
        // The button stays disabled for as long as busy holds.
        progressBar.setEnabled(!busy);
    }

    /** Told the downloaded items. */
    public interface ResultListener {
        void onResult(ArrayList items);
    }

    /** The download button; state 0 is idle and 3 is done, and it shows the progress. */
    public static class DownloadButton extends TextView {
        public int state;

        public DownloadButton(Context context) {
            super(context);
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setText(String prefix, int progress) {
            // For example, prefix "Downloading " and 42 show "Downloading 42%".
            setText(prefix + progress + "%");
        }
    }

    /** Lists the downloaded items; null shows none. */
    public static class ItemAdapter extends ArrayAdapter<Object> {
        public ItemAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        public void setItems(ArrayList items) {
            clear();
            // The list is cleared first, so old items are removed even when items is null.
            if (items != null) {
                addAll(items);
            }
        }
    }
}
