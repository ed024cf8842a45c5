// Stand-in for Play Billing's result (billing is not rebuilt): a holds the response code.
package com.android.billingclient.api;

public class h_2 {
    /** Response code; 0 is OK. */
    public final int a;

    public h_2(int a) {
        this.a = a;
    }
}
