package com.example.application.usetime;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.os.Bundle;
import android.os.Process;

import com.welrovan.parallax.R;

import app.click.PermissionDialogListener;

/** Usage time per app; needs the usage-stats permission, and asks for it when it is missing. */
public class AppStatsApplicationActivity extends BaseActivity {
    public static int REQUEST_CODE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppOpsManager ops = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        if (ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName()) != AppOpsManager.MODE_ALLOWED) {
            new AlertDialog.Builder(this).setMessage(R.string.usage_permission).setPositiveButton(R.string.go_to_set, new PermissionDialogListener(this, 1)).show();
        }
    }
}
