/*
 * Opens the system usage-access settings screen and finishes right away, whether or not the launch
 * worked.
 */
package com.example.application.usetime;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

/** Leads to the system's usage-access settings and closes. */
public class PermissionHelperActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception, such as no activity handling the action, is swallowed so the screen still
        // closes.
        try {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (Exception ignored) {
        }
        finish();
    }
}
