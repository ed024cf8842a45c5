package com.parallax.ad.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;

import app.media.MediaTask;
import app.tasks.TaskRunnable;
import billing.BillingManager;
import dialog.DialogHolder;
import ripple.RippleAnimationDrawable;
import com.android.billingclient.api.BillingClient;

/**
 * The premium screen. After a pay tap the store's pay screen should cover it; MediaTask 10 checks
 * that 10 s later.
 */
public class PrimeActivity extends Activity {
    /** Set when the user tapped pay. */
    public boolean payRequested;
    private boolean covered;

    /** What the user has bought. */
    public final BillingManager billing = new BillingManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billing.billingClient = new BillingClient();
        restorePurchases();
        Button pay = new Button(this);
        pay.setText(com.welrovan.parallax.R.string.prime_pay);
        RippleAnimationDrawable ripple = new RippleAnimationDrawable();
        pay.setBackground(ripple);
        pay.setOnClickListener(v -> {
            // A tap: the ripple grows from the middle, then fades.
            ripple.center.set(v.getWidth() / 2f, v.getHeight() / 2f);
            ripple.radius = v.getWidth() / 2f;
            ripple.start();
            ripple.setState(3);
            requestPay();
        });
        setContentView(pay);
    }

    /** Asks the connected billing client for the purchases. */
    public void restorePurchases() {
        runOnUiThread(new TaskRunnable(billing, 5));
    }

    /** A pay tap: a short notice while the store's pay screen opens; it should cover this one within 10 s. */
    public void requestPay() {
        payRequested = true;
        new DialogHolder(new AlertDialog.Builder(this).setMessage(com.welrovan.parallax.R.string.prime_wait).show()).dismissAfter(3000);
        getWindow().getDecorView().postDelayed(new MediaTask(this, 10), 10000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        covered = true;
    }

    /** Whether pay was tapped and no pay screen has covered this one since. */
    public boolean isPayUiPending() {
        return payRequested && !covered;
    }
}
