package com.extra.iconshape.activity;

import android.app.Activity;

/** Icon shape settings. */
public class IconShapeSettingActivity extends Activity {
}
