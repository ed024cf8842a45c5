package com.example.application.usetime;

/** Usage time per app; needs the usage-stats permission. */
public class AppStatsApplicationActivity extends BaseActivity {
    public static int REQUEST_CODE = 1002;
}
