package com.liblauncher.freestyle;

import android.app.Activity;
import android.os.Bundle;

/** Picks the style of the widget named by the "appWidgetId" extra. */
public class FreeStyleSelectStyleActivity extends Activity {
    public static int REQUEST_CODE = 1003;
    public int appWidgetId;
    public boolean dropWidget;
    public int iconSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        dropWidget = getIntent().getBooleanExtra("extra_is_drop_widget", false);
        iconSize = getIntent().getIntExtra("extra_desktop_icon_size", 0);
    }
}
