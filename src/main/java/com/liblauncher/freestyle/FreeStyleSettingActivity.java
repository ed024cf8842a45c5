/*
 * Builds one widget's settings screen from a switch above a live preview. The preview loads the
 * widget whose id comes from the appWidgetId extra, and the switch starts from that widget's
 * switchState. Switch changes go to a SwitchCheckListener bound to this activity.
 */
package com.liblauncher.freestyle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import freestylewidget.FreeStyleWidgetView;
import panel.FreeStyleWidget;
import android.widget.LinearLayout;
import android.widget.Switch;
import app.click.SwitchCheckListener;

/** Settings of the widget named by the "appWidgetId" extra, with a preview of it. */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public boolean switchState;
    public FreeStyleWidget styleWidget;
    public FreeStyleWidgetView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new FreeStyleWidgetView(this, null);
        // A missing extra gives widget id 0.
        previewView.reloadWidget(getIntent().getIntExtra("appWidgetId", 0));
        styleWidget = previewView.widget;
        switchState = styleWidget.switchState;
        LinearLayout layout = new LinearLayout(this);
        Switch toggle = new Switch(this);
        // The checked state is set before the listener is attached, so setting the starting state
        // does not fire the listener.
        toggle.setChecked(switchState);
        toggle.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
        layout.addView(toggle);
        layout.addView(previewView);
        setContentView(layout);
    }
}
