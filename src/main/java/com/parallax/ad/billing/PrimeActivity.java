package com.parallax.ad.billing;

import android.app.Activity;

/**
 * The premium screen. After a pay tap the store's pay screen should cover it; MediaTask 10 checks
 * that 10 s later.
 */
public class PrimeActivity extends Activity {
    /** How the screen was opened. */
    public static int launchState;
    /** Set when the user tapped pay. */
    public boolean payRequested;
    private boolean covered;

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
