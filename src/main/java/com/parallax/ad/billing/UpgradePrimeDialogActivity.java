/*
 * Shows the upgrade_prime_dialog layout, keeps its prime_no_show checkbox in a public field and
 * passes taps on prime_later to an ActionClickListener built with this activity and 7.
 */
package com.parallax.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

import com.welrovan.parallax.R;
import app.click.ActionClickListener;

/** Offers the prime upgrade; the box stops the offer from showing again. */
public class UpgradePrimeDialogActivity extends Activity {
    public CheckBox noShowCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_prime_dialog);
        noShowCheckBox = findViewById(R.id.prime_no_show);
        findViewById(R.id.prime_later).setOnClickListener(new ActionClickListener(this, 7));
    }
}
