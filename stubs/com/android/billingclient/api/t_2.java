// Stand-in for the Play Billing purchases query parameters (obfuscated name).
package com.android.billingclient.api;

public class t_2 {
    public final String productType;

    public t_2(s_2 builder) {
        this.productType = builder.a_5;
    }
}
