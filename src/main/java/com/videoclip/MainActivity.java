package com.videoclip;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import app.media.ThumbnailRequest;
import app.media.Transcoder;
import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;
import image.loader.AnimatorHolder;
import java.io.File;

/** Video clip screen; its button picks the video to clip. */
public class MainActivity extends Activity {
    /** The clip of the picked video; its callback keeps the outcome. */
    public ThumbnailRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button pick = new Button(this);
        pick.setText("Pick");
        pick.setOnClickListener(new GalleryClickListener(this, 8));
        setContentView(pick);
    }

    /** Asks for a video; the code comes back with the result. */
    public void requestAction(int code) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: the picked video is clipped into the app's files
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            request = new ThumbnailRequest(uri.getPath(), new File(getFilesDir(), "clip_" + System.currentTimeMillis() + ".mp4").getPath());
            request.uri = uri;
            request.resolver = getContentResolver();
            request.context = this;
            request.callback = new AnimatorHolder(this, 0);
            Transcoder.submit(request);
        }
    }
}
