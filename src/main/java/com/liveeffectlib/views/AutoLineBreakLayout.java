package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.theme.store.util.FlowLayout;

import image.loader.CallbackAdapter;
import android.view.View;
import android.widget.TextView;
import app.click.TaggedClickListener;

/** The wallpaper's tags, wrapped in rows; tagClickCallback's target opens the tag searches. */
public class AutoLineBreakLayout extends FlowLayout {
    public CallbackAdapter tagClickCallback;

    public AutoLineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each tag view opens the search for its text. */
    @Override
    public void onViewAdded(View child) {
        child.setOnClickListener(new TaggedClickListener(1, this, ((TextView) child).getText().toString()));
    }
}
