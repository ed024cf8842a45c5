package com.spx.egl;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;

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

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
