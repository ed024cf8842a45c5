package com.example.search;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Searches the web for a word. */
public class SearchActivity extends AppCompatActivity {
    public ViewHolder viewHolder;
    /** Turns the loading view while a search runs. */
    public Animator loadingAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        viewHolder = new ViewHolder(new ProgressBar(this), new TextView(this));
        viewHolder.loadingView.setVisibility(View.GONE);
        layout.addView(viewHolder.loadingView);
        layout.addView(viewHolder.emptyView);
        loadingAnimator = ObjectAnimator.ofFloat(viewHolder.loadingView, "rotation", 0f, 360f);
        setContentView(layout);
    }

    /** The views that show the search's state. */
    public static class ViewHolder {
        public final View loadingView;
        public final View emptyView;

        public ViewHolder(View loadingView, View emptyView) {
            this.loadingView = loadingView;
            this.emptyView = emptyView;
        }
    }
}
