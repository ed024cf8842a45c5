package com.liblauncher.freestyle;

import android.app.Activity;

/** Picks the style of the widget named by the "appWidgetId" extra. */
public class FreeStyleSelectStyleActivity extends Activity {
}
