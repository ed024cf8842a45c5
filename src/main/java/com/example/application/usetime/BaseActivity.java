package com.example.application.usetime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.click.ActionClickListener;

/** Base of the usage-time screens: a back button that closes the screen. */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new ActionClickListener(this, 3));
        setContentView(back);
    }
}
