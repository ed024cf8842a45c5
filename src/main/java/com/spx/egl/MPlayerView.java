package com.spx.egl;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;

import app.tasks.TaskRunnable;
import com.android.billingclient.api.p0_2;

/**
 * Plays a video through its GL renderer's surface; TaskRunnable kind 3 builds the player.
 */
public class MPlayerView extends GLSurfaceView implements MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer;
    public final VideoRenderer renderer = new VideoRenderer();

    public MPlayerView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        renderer.view = this;
    }

    /** The video played. */
    public String videoPath;

    /** Plays the video: the player is built on a worker thread once the renderer's surface exists. */
    public void setVideoPath(String path) {
        videoPath = path;
        p0_2 holder = new p0_2();
        holder.c = this;
        new Thread(new TaskRunnable(holder, 3)).start();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
