/*
 * Icon shape settings screen holding only a back button, whose click goes to an
 * ActionClickListener2 of kind 11.
 */
package com.extra.iconshape.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.click.ActionClickListener2;

/** Icon shape settings, with a back button. */
public class IconShapeSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new ActionClickListener2(this, 11));
        setContentView(back);
    }
}
