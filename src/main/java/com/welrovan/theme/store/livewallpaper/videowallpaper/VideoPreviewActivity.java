/*
 * Plays the video URL from the launching intent full screen, with a back button laid over it;
 * start() is the way in, packing the URL, thumbnail URL, index and name as extras.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import com.spx.egl.MPlayerView;
import app.click.ActionClickListener2;

/** Previews a video wallpaper before it is set. */
public class VideoPreviewActivity extends AppCompatActivity {
    public MPlayerView player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new ActionClickListener2(this, 5));
        // The player fills the screen under the back button
        player = new MPlayerView(this);
        setContentView(player);
        // -2 is wrap_content, so the button keeps its own size in the top corner.
        addContentView(back, new FrameLayout.LayoutParams(-2, -2));
        player.setVideoPath(getIntent().getStringExtra("video_url"));
    }

    /**
     * Only video_url is read by onCreate; the other extras ride along with the intent.
     */
    public static void start(Activity activity, String videoUrl, String thumbnailUrl, int index, String name) {
        activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("video_url", videoUrl)
                .putExtra("thumbnail_url", thumbnailUrl).putExtra("index", index).putExtra("name", name));
    }
}
