package com.videoclip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;

/** Video clip screen; its button picks the video to clip. */
public class MainActivity extends Activity {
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
}
