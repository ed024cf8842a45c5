/*
 * Feedback screen made of one FAQ button, whose click goes to a GalleryClickListener of kind 7.
 */
package com.example.feedback_client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;

/** Feedback screen; its FAQ button opens the FAQ. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button faq = new Button(this);
        faq.setText("FAQ");
        faq.setOnClickListener(new GalleryClickListener(this, 7));
        setContentView(faq);
    }
}
