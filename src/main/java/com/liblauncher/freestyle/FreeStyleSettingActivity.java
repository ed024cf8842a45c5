package com.liblauncher.freestyle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import freestylewidget.FreeStyleWidgetView;
import panel.FreeStyleWidget;

/** Settings of the widget named by the "appWidgetId" extra, with a preview of it. */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public boolean switchState;
    public FreeStyleWidget styleWidget;
    public FreeStyleWidgetView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new FreeStyleWidgetView(this, null);
        previewView.reloadWidget(getIntent().getIntExtra("appWidgetId", 0));
        styleWidget = previewView.widget;
        switchState = styleWidget.switchState;
        setContentView(previewView);
    }
}
