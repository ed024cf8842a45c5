package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

/** Previews a video wallpaper before it is set. */
public class VideoPreviewActivity extends AppCompatActivity {
    public static void start(Activity activity, String videoUrl, String thumbnailUrl, int index, String name) {
        activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("video_url", videoUrl)
                .putExtra("thumbnail_url", thumbnailUrl).putExtra("index", index).putExtra("name", name));
    }
}
