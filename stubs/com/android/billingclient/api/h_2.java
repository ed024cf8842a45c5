// Stand-in for Play Billing's result (billing is not rebuilt): a holds the response code.
package com.android.billingclient.api;

public class h_2 {
    public int a;
}
