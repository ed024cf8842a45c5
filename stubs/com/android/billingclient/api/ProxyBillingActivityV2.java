// Stand-in for Play Billing's proxy activity (billing is not rebuilt): d receives the result.
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    public ResultReceiver d;
}
