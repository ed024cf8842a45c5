package com.example.application.usetime;

import android.app.Activity;

/** Base of the usage-time screens. */
public class BaseActivity extends Activity {
}
