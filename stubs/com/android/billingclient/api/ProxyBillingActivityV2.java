// Stand-in for Play Billing's proxy activity (billing is not rebuilt): d receives the result.
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    public ResultReceiver d;
    /** Starts the external offer dialog; its result goes to d. */
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new image.loader.CallbackAdapter(this, 2));
}
