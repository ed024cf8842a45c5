package com.liveeffectlib.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import java.util.ArrayList;

/** Previews a wallpaper and downloads its files. */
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
        progressBar = new DownloadButton(this);
        listAdapter = new ItemAdapter(this);
        ListView list = new ListView(this);
        list.setAdapter(listAdapter);
        layout.addView(progressBar);
        layout.addView(list);
        setContentView(layout);
    }

    /** While busy the download can't be started again. */
    public void setBusy(boolean busy) {
        this.busy = busy;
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
            if (items != null) {
                addAll(items);
            }
        }
    }
}
