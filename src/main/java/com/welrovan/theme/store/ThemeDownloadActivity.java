/*
 * Shows a store theme's preview in a horizontal list and downloads its zip when the button is
 * tapped. Both URLs join the server setting with the theme name: name.jpg for the single preview,
 * and name.zip for the download. ThemeDownloadTask saves the zip under .ThemePlay/download at the
 * storage root. Binding holds the two views so that other classes can reach them through this
 * activity.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.core.listener.ThemeDownloadAdapter;
import app.core.listener.ThemeDownloadTask;
import com.welrovan.parallax.R;
import model.ThemeInfo;

/** A store theme: its previews and the download button. The server is the theme_server_url setting. */
public class ThemeDownloadActivity extends AppCompatActivity {
    public static final class Binding {
        public RecyclerView previewList;
        public DownLoadButton downloadButton;
    }

    public final Binding binding = new Binding();
    public String[] previewUrls;
    public boolean isLongScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_download);
        binding.previewList = findViewById(R.id.preview_list);
        binding.downloadButton = findViewById(R.id.download_button);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: 1080x2400 counts as long because 2400 > 2160; 1080x1920 does not.
        isLongScreen = metrics.heightPixels > 2 * metrics.widthPixels;
        // The theme_data extra must be present, or this line throws.
        String name = ((ThemeInfo) getIntent().getSerializableExtra("theme_data")).name;
        String server = PreferenceManager.getDefaultSharedPreferences(this).getString("theme_server_url", getString(R.string.theme_server_url));
        // Example: server ".../" and name Ocean give .../Ocean.jpg, the only preview.
        previewUrls = new String[]{server + name + ".jpg"};
        binding.previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.previewList.setAdapter(new ThemeDownloadAdapter(this));
        // Each tap starts a new task with this activity passed twice, once as the first argument
        // and once as the last.
        binding.downloadButton.setOnClickListener(v -> new ThemeDownloadTask(this, server + name + ".zip",
                KKStoreTabHostActivity.rootPath + "/.ThemePlay/download", this).execute());
    }
}
