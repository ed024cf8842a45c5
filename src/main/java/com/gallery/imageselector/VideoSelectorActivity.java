/*
 * Lets the user pick videos from the device. It shares the permission check and the MediaStore
 * query with ImageSelectorActivity, and hands the found list to videoCallback on the query thread.
 * loadVideos puts an adapter on the RecyclerView that shows each element as text. Denied
 * permission offers only a settings button, with no cancel option.
 */
package com.gallery.imageselector;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import com.welrovan.parallax.R;
import app.click.WallpaperDialogListener;

/** Picks a video; videos holds those found on the device. */
public class VideoSelectorActivity extends AppCompatActivity {
    /**
     * Stays null until set from outside this class. The adapter built by loadVideos keeps the list
     * reference it saw at that moment.
     */
    public ArrayList videos;
    /** The video query hands the videos found to this. */
    public final callback.ListCallback videoCallback = new app.wallpaper.delegate.ComponentDelegate(this, 0);
    public boolean openedSettings;
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        // No layout manager is set here. RecyclerView lays out no items without one, so one must
        // be set before rows appear.
        setContentView(list);
        checkPermission();
    }

    /** With the media permission the videos are queried off the main thread; without it, it is asked for. */
    void checkPermission() {
        // From API 33 on, READ_MEDIA_VIDEO is checked; below that, READ_EXTERNAL_STORAGE is
        // checked.
        ImageSelectorActivity.checkPermission(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE,
                () -> videoCallback.onVideosLoaded(ImageSelectorActivity.queryMedia(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)));
    }

    /** Shows the videos found. */
    public static void loadVideos(VideoSelectorActivity activity) {
        ArrayList videos = activity.videos;
        activity.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                // Each row is a bare TextView with no layout params of its own.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(videos.get(position)));
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the app's settings: check the permission again
        if (openedSettings) {
            openedSettings = false;
            checkPermission();
        }
    }

    /** Denied storage: "settings" opens the app's settings. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults does nothing, and a grant starts the query. Unlike the image
        // picker, the dialog has no cancel button.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setMessage(R.string.storage_denied).setPositiveButton(R.string.go_to_set, new WallpaperDialogListener(this, 1)).show();
        } else if (grantResults.length > 0) {
            checkPermission();
        }
    }
}
