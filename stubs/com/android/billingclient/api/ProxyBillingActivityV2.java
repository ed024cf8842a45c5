// Stand-in for Play Billing's proxy activity (billing is not rebuilt): started with the offer
// dialog's intent ("offer") and the receiver of its result ("result_receiver"), which is d.
package com.android.billingclient.api;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    public ResultReceiver d;
    /** Starts the external offer dialog; its result goes to d. */
    public final androidx.activity.result.ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new image.loader.CallbackAdapter(this, 2));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d = getIntent().getParcelableExtra("result_receiver");
        launcher.launch(getIntent().getParcelableExtra("offer"));
    }
}
